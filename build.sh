#!/bin/sh
set -e
mvn -q dependency:resolve
mkdir -p target
awk '/ class /{t=$5} / int /{print "com.pritavo.books13655:" t "/" $4 " = " $6}' src/main/java/com/pritavo/books13655/R.java | tr -d ';' > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $(find ~/.m2 -name 'android-all-14*.jar') --manifest src/main/AndroidManifest.xml -A src/main/assets --stable-ids target/ids -o target/app.apk target/res.zip
unzip -oq $(find ~/.m2 -name 'monitor-*.aar') classes.jar -d target
unzip -oq target/classes.jar -d target/test-classes
mvn test "$@"
