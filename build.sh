set -e
npm install
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
C=node_modules/@capacitor/android/capacitor/src/main
P=com.getcapacitor.android
mkdir -p target/res target/gen
aapt2 compile --dir $C/res -o target/res/c.zip
for f in target/lib/*.aar; do
  d=${f%.aar}
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt2 link -o target/app.apk -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  -A src/main/assets -A $C/assets --auto-add-overlay --java target/gen --extra-packages $P -R target/res/c.zip $R
rm target/gen/ru/lanvirio/app/R.java
javac -nowarn -d target/classes -cp 'target/lib/*:target/classes' $(find $C/java target/gen -name '*.java')
mvn test
