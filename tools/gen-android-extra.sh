#!/usr/bin/env bash
# Generates OUT/ (default target/android-extra): an aapt-1 "android" package that declares, at their real
# ids, the public framework attrs/colors/dimens/... of API 30..35 (from android-all's android.R) that
# Debian's API-29 framework-res.apk lacks, so that aapt 1 can compile AAR resources using e.g. android:lStar.
# usage: tools/gen-android-extra.sh path/to/android-all-15-robolectric-14663667-2.jar [OUT]
set -euo pipefail
cd "$(dirname "$0")/.."
JAR=$1; OUT=${2:-target/android-extra}; FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
unzip -q -o "$JAR" 'android/R$*.class' -d "$tmp"
aapt dump resources "$FW" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > "$tmp/have"
mkdir -p "$OUT/res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for t in attr color dimen string integer bool id; do
    javap -constants -cp "$tmp" "android.R\$$t" | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);/\1 \2/p' |
    while read -r name dec; do
      hex=$(printf '0x%08x' "$dec")
      if grep -qx "$t/$name" "$tmp/have"; then continue; fi
      case $t in
        attr)    echo "  <attr name=\"$name\"/>" ;;
        color)   echo "  <color name=\"$name\">#00000000</color>" ;;
        dimen)   echo "  <dimen name=\"$name\">0dp</dimen>" ;;
        string)  echo "  <string name=\"$name\">$name</string>" ;;
        integer) echo "  <integer name=\"$name\">0</integer>" ;;
        bool)    echo "  <bool name=\"$name\">false</bool>" ;;
        id)      echo "  <item type=\"id\" name=\"$name\"/>" ;;
      esac
      echo "  <public type=\"$t\" name=\"$name\" id=\"$hex\"/>"
    done
  done
  echo '</resources>'
} > "$OUT/res/values/extra.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$OUT/AndroidManifest.xml"
