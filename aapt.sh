#!/usr/bin/env bash
# Makes the R classes of the six app packages and of the support libraries, and the resource
# package that Robolectric reads (target/app.ap_). Maven copies the AARs into target/aar; each is
# unpacked here, its classes go to target/classes and its res/ is linked after the app's own.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/generated-sources/r
res=(-S src/main/res)
pkgs=com.evtetec.junior.disney.channel.jr.disney.appisodes:com.Galvitix.nick.junior.nick.jr.channel
pkgs=$pkgs:com.zenlalix.geo.kids.national.geographic.kids.channel:com.lorbelix.videos.history.channel.documentaries
pkgs=$pkgs:com.zenlalix.geo.natgeo.wild.live.tv.wildlife.documentaries
for aar in $T/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
        res+=(-S "$d/res")
        pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$pkgs"
