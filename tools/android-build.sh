#!/usr/bin/env bash
# The Android plug-in's part of the Maven build: puts the classes of the unpacked AARs on the
# class path, makes R and the resource package with Debian's aapt, and tells Robolectric where
# the manifest, resources and assets are (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=$top/target
res=(-S src/main/res)
packages=com.qq.e
for kind in main test; do
  out=$t/classes; [ $kind = test ] && out=$t/test-classes
  mkdir -p "$out"
  for file in "$t"/aar/$kind/*.aar; do
    aar=$t/aar/unpacked/$(basename "$file" .aar)
    [ -d "$aar" ] || { mkdir -p "$aar" && unzip -qo "$file" -d "$aar"; }
    [ -f "$aar/classes.jar" ] && (cd "$out" && unzip -qo "$aar/classes.jar")
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && (cd "$out" && unzip -qo "$jar"); done
    [ $kind = main ] || continue
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    packages="$packages:$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  done
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
  -F "$t/app.ap_" -J "$t/generated-sources/r" --extra-packages "$packages"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.suyanapps.phoneantitheft
PROPS
