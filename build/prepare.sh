#!/bin/sh
# Unpacks the served AARs that Maven copied (classes onto the class path, res into aapt), compiles the app's
# resources with Debian's aapt into the resource APK and the R classes, and writes Robolectric's test config.
set -e
T="$1"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=""; PKGS=""
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$T/aars/$n"
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$p" ] && [ -d "$d/res" ]; then PKGS="${PKGS:+$PKGS:}$p"; fi
done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res $RES \
  --extra-packages "$PKGS" -I "$FW" -F "$T/resources.apk"
B=$(cd "$T" && pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_resource_apk=$B/resources.apk
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.drasato.amdaposstock
CFG
