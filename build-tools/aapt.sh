# Unpacks the support-library AARs onto the class path and makes R with Debian's aapt.
# Arguments: the ':'-separated AAR files, the build directory, framework-res.apk, the project directory.
aars=$1; target=$2; fwres=$3; base=$4
rm -rf "$target/aar"; mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=""; pkgs=""; n=0
IFS=':'
for aar in $aars; do
  n=$((n+1)); dir="$target/aar/$n"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$target/classes"; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res="$res:-S:$dir/res"; fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs:$pkg"
  fi
done
mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" ${res#:} \
  -A "$base/src/main/assets" -I "$fwres" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "${pkgs#:}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.lantavan.goodname\n' \
  "$base/src/main/AndroidManifest.xml" "$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
