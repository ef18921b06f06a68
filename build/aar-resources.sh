#!/usr/bin/env bash
# Run by Maven (antrun) in generate-sources, from the project root: unpacks each AAR that
# maven-dependency-plugin copied into target/aar, puts its classes into target/classes, and runs
# Debian's aapt over the app's and the libraries' resources, giving R and target/resources.ap_.
set -euo pipefail
framework_res=/usr/share/android-framework-res/framework-res.apk
root=$PWD classes=$PWD/target/classes
mkdir -p "$classes" target/generated-sources/r
res=() packages=()
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$aar")")
  if [ -f "$dir/classes.jar" ]; then (cd "$classes" && jar xf "$root/$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework_res" -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
