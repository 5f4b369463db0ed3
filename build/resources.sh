#!/usr/bin/env bash
# Links the app's resources with the AAR libraries' ones using Debian's aapt (Android 10's
# framework-res.apk), writes R.java for the app and each library package, packs the resource apk
# Robolectric loads, and unpacks each AAR's classes into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=()
for aar in "$T"/aars/*.aar; do
  d="${aar%.aar}"
  mark="$T/classes/.unpacked-$(basename "$d")"
  if [ ! -f "$mark" ] || [ "$aar" -nt "$mark" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -x 'META-INF/*' -d "$T/classes"
    touch "$mark"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$T"/test-aars/*.aar; do
  unzip -p "$aar" classes.jar > "$T/test-aars/classes.jar" && unzip -q -o "$T/test-aars/classes.jar" -x 'META-INF/*' -d "$T/test-classes"
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/kirin-resources.apk" --extra-packages "$extra"
rm "$T/generated-sources/r/com/example/kirin/Manifest.java" # the app holds its own Manifest.java
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/kirin-resources.apk
android_custom_package=com.example.kirin
PROPS
