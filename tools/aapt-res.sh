#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:build-classpath wrote target/aars.txt.
# usage: tools/aapt-res.sh path/to/android-all.jar
# 1. unpacks every AAR (in Maven resolution order), copies its classes.jar (+ libs/*.jar) into target/classes
# 2. rewrites aapt2-only syntax in the AARs' res/ (aar-res-fix.pl); generates target/android-extra once
# 3. compiles src/main/res + all AAR res with Debian's aapt into target/aapt/resources.ap_ and writes
#    R.java for the app package and every AAR package into target/generated-sources/r
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf "$T/aar" "$T/aapt" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aapt" "$T/generated-sources/r" "$T/classes"
# org.strongswan.android: the R of VpnProfileSelectActivity (strongSwan, served nowhere)
S=() P=(org.strongswan.android) i=0
IFS=: read -ra AARS < "$T/aars.txt" || true   # the file has no trailing newline
for aar in "${AARS[@]}"; do
  i=$((i + 1)); d=$T/aar/$(printf %02d $i)-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -x 'META-INF/*' -d "$T/classes" > /dev/null 2>&1; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    perl tools/aar-res-fix.pl "$d/res"
    S+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then P+=("$pkg"); fi
done
# API 30+ framework attrs/colors at their real ids, read from android-all's android.R
[ -f "$T/android-extra/res/values/extra.xml" ] || bash tools/gen-android-extra.sh "$1" "$T/android-extra"
aapt package -f -x -M "$T/android-extra/AndroidManifest.xml" -S "$T/android-extra/res" -F "$T/aapt/android-extra.apk"
rc=0
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
  -M src/main/AndroidManifest.xml -I "$FW" -I "$T/aapt/android-extra.apk" \
  -S src/main/res "${S[@]}" \
  -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_" --output-text-symbols "$T/aapt" \
  > "$T/aapt/aapt.log" 2>&1 || rc=$?
# the extra "android" package makes libandroidfw print thousands of harmless "ResourceType W" lines
grep -v -e '^ResourceType W' -e 'warning: Package not found for resource' "$T/aapt/aapt.log" >&2 || true
[ $rc = 0 ] || exit $rc
# Library R classes: instead of aapt's --extra-packages (a full copy of R.java per AAR package),
# tiny subclasses of the app's R inner classes; the JVM resolves inherited static fields.
RJ=$T/generated-sources/r/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$RJ"
inner=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$RJ")
for pkg in $(printf '%s\n' "${P[@]}" | sort -u); do
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for c in $inner; do echo "  public static final class $c extends $APP_PKG.R.$c {}"; done
    echo "}"; } > "$T/generated-sources/r/${pkg//.//}/R.java"
done
