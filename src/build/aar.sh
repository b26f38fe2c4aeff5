#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar/<phase> and puts their classes on the class
# path; for "main" it then points their uses of the support library at AndroidX (Jetify.java) and
# links the app's and the AARs' resources with Debian's aapt, making R and target/resources.ap_
# (which Robolectric reads through test_config.properties).
set -euo pipefail
phase=$1
top=$PWD
work=$top/target/aar-unpacked/$phase
if [ "$phase" = main ]; then classes=$top/target/classes; else classes=$top/target/test-classes; fi
rm -rf "$work"
mkdir -p "$work" "$classes"
res=()
packages=()
for aar in "$top"/target/aar/"$phase"/*.aar; do
    name=$(basename "$aar" .aar)
    # The test AARs that the app itself uses are already in target/classes.
    if [ "$phase" = test ] && [ -e "$top/target/aar/main/$name.aar" ]; then continue; fi
    mkdir -p "$work/$name"
    (cd "$work/$name" && jar xf "$aar")
    if [ -f "$work/$name/classes.jar" ]; then (cd "$classes" && jar xf "$work/$name/classes.jar"); fi
    if [ -d "$work/$name/res" ]; then res+=(-S "$work/$name/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/$name/AndroidManifest.xml" | head -n 1)")
done
[ "$phase" = main ] || exit 0
java -cp "$top/target/jetify/*" src/build/Jetify.java "$classes"
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_
