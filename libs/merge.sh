#!/usr/bin/env bash
# Merges the libraries that the copy goal left in $1/aars into $1/android-libs.jar: each plain jar, and each AAR's
# classes.jar and libs/*.jar; each AAR's non-empty res/ is listed in $1/aapt-res with its package in $1/aapt-packages.
set -euo pipefail
out=$1
rm -rf "$out/aar" "$out/classes"
mkdir -p "$out/aar" "$out/classes"
: > "$out/aapt-res"
: > "$out/aapt-packages"
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x "META-INF/*" >/dev/null 2>&1
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    echo "$dir/res" >> "$out/aapt-res"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$out/aapt-packages"
  fi
done
for jar in "$out"/aars/*.jar; do
  unzip -q -o "$jar" -d "$out/classes" -x "META-INF/*" >/dev/null 2>&1
done
rm -f "$out/android-libs.jar"
(cd "$out/classes" && jar cf "$out/android-libs.jar" .)
