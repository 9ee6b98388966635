#!/usr/bin/env bash
# Puts the classes of the unpacked aars (target/aar, target/test-aar) on the classpath and compiles src/main/res with the unpacked aars' res by Debian's aapt 1 into R classes and the
# resource apk that Robolectric reads (through com/android/tools/test_config.properties).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$base/target}
aars=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/assets" "$target/robolectric/com/android/tools" "$target/classes" "$target/test-libs"

for aar in "$aars"/*.aar "$target"/test-aar/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done
for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
done
for jar in "$target"/test-aar/*/classes.jar; do
  unzip -qo "$jar" -d "$target/test-libs"
done

res=(-S "$base/src/main/res")
packages=()
for dir in "$aars"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] || continue
  # aapt 1 rejects a format on android: attrs inside styleables and the <id name="x"/> shorthand.
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g' \
    -e 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:)/\1\2/g' \
    -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
  res+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.apk"

cat > "$target/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_resource_apk=$target/resources.apk
android_custom_package=com.welbelor.jdxs
PROPS
