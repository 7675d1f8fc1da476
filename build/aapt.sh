#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, resources into the aapt run), then
# generates R.java for the app's R packages and every AAR package, and the resource APK Robolectric loads.
set -euo pipefail
t=$PWD/target; mkdir -p src/main/assets $t/generated-sources/r $t/test-classes/com/android/tools $t/classes
res=(-S src/main/res); pk=(com.android.OpenMtaSDK com.android.OpenAdSDK com.valsavia.xmb_ae com.torvino.VidTrim
  com.torvino.ffmpeg com.x1.vrd com.lansosdk.videoeditor)
for a in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$a" .aar); mkdir -p "$d"
  [ -f "$d/AndroidManifest.xml" ] || (cd "$d" && jar xf "$a")
  [ -f "$d/classes.jar" ] && (cd $t/classes && jar xf "$d/classes.jar")
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd $t/classes && jar xf "$j"); done
  case "$(basename "$d")" in androidx.*) ;; *) [ -d "$d/res" ] && res+=(-S "$d/res");; esac
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pk+=("$p")
done
rm -rf $t/classes/META-INF
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.ixlevel.doupai
P
