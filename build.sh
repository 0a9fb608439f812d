#!/bin/sh
set -e
C=node_modules/@capacitor/android/capacitor/src/main
npm i --no-save @capacitor/android@3.9.0
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
mkdir -p target/gen
S="-S $C/res" P=
for a in target/dep/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
sed -i 's/<id name=/<item type="id" name=/g' target/dep/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/app.ap_ \
  --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp 'target/classes:target/dep/*' $(find $C/java target/gen -name '*.java')
