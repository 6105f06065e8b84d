set -e
B=build L=build/lib C=build/package/capacitor/src/main
mkdir -p $B/r $B/classes/com/android/tools
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.3 -DoutputDirectory=$B
(cd $B && tar xzf $(npm pack -q @capacitor/android@6.2.1))
java -jar $B/ivy-2.5.3.jar -warn -ivy ivy.xml -retrieve "$L/[artifact]-[revision](-[classifier]).[ext]" -types jar aar bundle
for a in $L/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; cp $d/classes.jar $d.jar
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
for r in $L/*/res $C/res src/main/res; do aapt2 compile --dir $r -o $B/r/$((i=i+1)).zip; done
aapt2 link -I $L/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets -o $B/app.apk \
  --java $B/gen --custom-package com.getcapacitor.android --extra-packages ${P#:} $B/r/*.zip
javac -d $B/classes -cp "$L/*" $(find src/*/java $C/java $B/gen -name '*.java')
echo android_resource_apk=$B/app.apk > $B/classes/com/android/tools/test_config.properties
java -cp "$B/classes:src/test/resources:$L/*" org.junit.runner.JUnitCore com.vallabex.app.MainActivityTest
