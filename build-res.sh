#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path
# (target/classes) and makes R and the resource table with Debian's aapt.
set -e
out="$1"
aars="$out/aar"
mkdir -p "$out/classes" "$out/generated-sources/r"
res="-S src/main/res"
pkgs="com.selnenia.widget"
for f in "$aars"/*.aar; do
  d="${f%.aar}"
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && unzip -qo "$f")
  [ -f "$d/classes.jar" ] && (cd "$out/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*')
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$out/classes" && unzip -qo "$j" -x 'META-INF/*'); done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$pkgs" -F "$out/resources.ap_"
