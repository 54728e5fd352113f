#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aars by maven-dependency-plugin): their classes go
# to target/classes, their resources to aapt, which writes the R classes and target/resources.ap_.
set -euo pipefail
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
RES_ARGS=(-S src/main/res -S stubs/res)
PACKAGES=com.netease.nim.uikit:com.baidu.ocr.ui
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$T/aar/$name"
  if [ -f "$T/aar/$name/classes.jar" ]; then
    unzip -q -o "$T/aar/$name/classes.jar" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]
  fi
  if [ -d "$T/aar/$name/res" ] && [ -n "$(ls -A "$T/aar/$name/res")" ]; then
    RES_ARGS+=(-S "$T/aar/$name/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$name/AndroidManifest.xml" | head -1)
    PACKAGES="$PACKAGES:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$PACKAGES" \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The project keeps its own pelravex/com/huanzhezhongmu/Manifest.java; aapt's would duplicate it.
rm -f "$T/generated-sources/r/pelravex/com/huanzhezhongmu/Manifest.java"
