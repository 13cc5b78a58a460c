#!/usr/bin/env bash
# Generates R for the app and for each library package, and the resource table Robolectric loads.
# $1: the libs module's target (aapt-res, aapt-packages); $2: this module's target.
set -euo pipefail
libs=$1
out=$2
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out/generated-sources/r"
args=()
while read -r res; do args+=(-S "$res"); done < "$libs/aapt-res"
aapt package -f -m --auto-add-overlay -M "$here/src/main/AndroidManifest.xml" -S "$here/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$(sort -u "$libs/aapt-packages" | paste -sd:)" -F "$out/resources.ap_"
