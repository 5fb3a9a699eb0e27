#!/usr/bin/env bash
# Run by pom.xml in target/ (generate-sources): unpacks the AARs that Maven copied into aar-main and
# aar-test, puts their classes into the class outputs, links the app's and the AARs' resources with
# aapt into R classes and resources.ap_, and tells Robolectric where these are.
set -e
base=$1; framework_res=$2
rm -rf aar; mkdir -p classes test-classes/com/android/tools generated-sources/r
res=(); pkgs=()
for scope in main test; do
  for f in aar-$scope/*.aar; do
    d=aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
    out=classes; [ $scope = main ] || out=test-classes
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
    if [ -d "$d/res" ]; then
      # Debian's aapt rejects <id name="..."/> in values files.
      find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
      res+=(-S "$d/res")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" -I "$framework_res" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J generated-sources/r -F resources.ap_
printf '%s\n' "android_merged_manifest=$base/src/main/AndroidManifest.xml" \
  "android_resource_apk=$PWD/resources.ap_" android_custom_package=com.brisavo.kidseduca \
  > test-classes/com/android/tools/test_config.properties
