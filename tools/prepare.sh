#!/bin/sh
# The aar and aapt steps (../shared/android-build.md): unzips the libraries that Maven copied into
# target/aar, folds their classes into target/libs/libs.jar, mends the three things Debian's aapt 1
# rejects in their res/ folders, and has aapt make R for the app and every library package plus
# the resource package that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAR=target/aar
rm -rf target/libs target/aar-x target/generated-sources/r
mkdir -p target/libs/classes target/aar-x target/generated-sources/r
RES=""
PACKAGES=""
for f in "$AAR"/*.jar; do
  (cd target/libs/classes && unzip -qo "../../../$f")
done
for f in "$AAR"/*.aar; do
  name=$(basename "$f" .aar)
  dir=target/aar-x/$name
  unzip -qo "$f" -d "$dir"
  (cd target/libs/classes && unzip -qo "../../../$dir/classes.jar")
  for lib in "$dir"/libs/*.jar; do
    [ -f "$lib" ] && (cd target/libs/classes && unzip -qo "../../../$lib")
  done
  case "$name" in support-*) continue ;; esac
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)"[^/]*/>|<item type="id" name="\1"/>|g' \
      -e 's|(<attr [^>]*name="android:[^"]*")[^>]*format="[^"]*"|\1|g' \
      -e 's|(<attr [^>]*)format="[^"]*"([^>]*name="android:[^"]*")|\1\2|g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
    RES="$RES -S $dir/res"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  PACKAGES="$PACKAGES${PACKAGES:+:}$pkg"
done
rm -rf target/libs/classes/META-INF
(cd target/libs/classes && jar cf ../libs.jar .)
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $RES \
  --auto-add-overlay --extra-packages "$PACKAGES" -I "$FRAMEWORK" -F target/resources.ap_
