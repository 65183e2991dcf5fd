#!/bin/sh
# Puts the AARs' classes on the class path (target/classes, target/test-classes), makes R with
# Debian's aapt from src/main/res and every AAR's res, and writes Robolectric's test config.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
unpack() { # aar dir, classes dir
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=$T/aar/$(basename "$a" .aar)
    [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$a" -d "$d"; }
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ ! -f "$j" ] || unzip -qo "$j" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
    done
  done
}
unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes
res="" pkgs=""
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d/res" ] && res="$res -S $d/res"
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs="$pkgs${pkgs:+:}$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ ${pkgs:+--extra-packages $pkgs}
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.rensanix.futvres
P
