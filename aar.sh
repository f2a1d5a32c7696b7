#!/bin/sh
# Unpacks the AARs (classes into target/classes) and builds R and target/app.apk with aapt.
set -e
rm -rf target/aar target/gen target/classes target/test-classes
mkdir -p target/gen
res="" packages="" n=0
for aar in "$@"; do
    n=$((n + 1)); dir=target/aar/$n; mkdir -p $dir
    unzip -q -o "$aar" -d $dir
    [ -f $dir/classes.jar ] && unzip -q -o $dir/classes.jar -d target/classes
    if [ -n "$(ls -A $dir/res 2>/dev/null)" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    --extra-packages ${packages#:} -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/app.apk
javac -nowarn -d target/classes $(find target/gen -name R.java)
