# Run by Maven: puts the AARs' classes on the class path and links all resources with Debian's aapt
# into R and the resource apk that Robolectric loads.
set -e
t=$PWD/target
rm -rf $t/aars $t/r && mkdir -p $t/aars $t/r $t/classes $t/test-classes/com/android/tools
res=() pkgs=()
for a in $t/aar/*.aar; do
  d=$t/aars/$(basename $a .aar)
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qqo $d/classes.jar -d $t/classes
  [ -d $d/res ] && res+=(-S $d/res)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
rm -f $t/aars/material-*/res/layout*/material_{timepicker,clock,radial,textinput}*.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/app.apk --extra-packages $(IFS=:; echo "${pkgs[*]}")
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $t/app.apk \
  > $t/test-classes/com/android/tools/test_config.properties
