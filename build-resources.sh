#!/bin/bash
# Build step run by Maven (generate-sources): unzips the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes), compiles the resources with Debian's aapt
# into target/resources.apk with an R class for each library package (the app's own R is
# src/main/java/.../R.java, its ids pinned by res/values/public.xml), and tells Robolectric where
# the apk, manifest and assets are.
set -e
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=()
pkgs=()
for aar in "$T"/aars/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
extra=$(IFS=:; echo "${pkgs[*]:1}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    -F "$T/resources.apk" -J "$T/generated-sources/r" --custom-package "${pkgs[0]}" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=ram.swap.virtual.memory.boost
PROPS
