#!/bin/sh
# Unpacks the androidx AARs that Maven copied to target/aar (and Robolectric's test-only ones in
# target/aar-test), puts their classes on the class path, and makes every R class and the
# resource apk (target/resources.ap_) with Debian's aapt.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

unpack() { # aar, where its classes go
    name=$(basename "$1" .aar)
    dir="$T/aar-unpacked/$name"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$OLDPWD/$1")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$2" && jar xf "$OLDPWD/$dir/classes.jar")
    fi
}

RES="-S src/main/res -S stubs/res"
PACKAGES="com.chu.mylibrary:com.youyi.yyviewsdklibrary"
for aar in "$T"/aar/*.aar; do
    unpack "$aar" "$T/classes"
    dir="$T/aar-unpacked/$(basename "$aar" .aar)"
    values="$dir/res/values/values.xml"
    # aapt wants ids as items.
    [ -f "$values" ] && sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$values"
    [ -d "$dir/res" ] && RES="$RES -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    PACKAGES="$PACKAGES:$pkg"
done
for aar in "$T"/aar-test/*.aar; do
    [ -f "$T/aar/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
    $RES -I "$FRAMEWORK" --extra-packages "$PACKAGES" -F "$T/resources.ap_"
