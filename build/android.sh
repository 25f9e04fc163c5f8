#!/usr/bin/env bash
# Android build step for Maven (generate-sources): puts the unpacked AARs' classes on the class
# path, links all resources with Debian's aapt into R classes and a resource package, and points
# Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/classes/com/android/tools
res=(-S src/main/res)
pkgs=com.payu.ui:com.payu.otpassist
for a in $T/aars/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -d "$d/res-fixed" ]; then
      cp -r "$d/res" "$d/res-fixed"
      # Debian's framework is API 29: resources only for later versions are left out
      find "$d/res-fixed" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -r {} +
      for v in $(find "$d/res-fixed" -name '*.xml'); do
        MACROS="$d/res/values/values.xml" perl build/fixres.pl < "$v" > "$v.tmp" && mv "$v.tmp" "$v"
      done
    fi
    res+=(-S "$d/res-fixed")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml "${res[@]}" -I $FRAMEWORK \
  --extra-packages "$pkgs" -F $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.ri.rechargeportal
PROPS
