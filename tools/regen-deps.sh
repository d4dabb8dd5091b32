#!/bin/sh
# Re-generates the flattened Android dependency lists and re-assembles pom.xml from tools/pom-parts.
# Edit the roots below when a direct Android dependency is added or bumped. Needs python3 and mvn.
set -e
cd "$(dirname "$0")/.."
K="--bom androidx.compose:compose-bom:2025.10.01
   --skip org.jetbrains.kotlin:kotlin-stdlib --skip org.jetbrains.kotlin:kotlin-stdlib-jdk7
   --skip org.jetbrains.kotlin:kotlin-stdlib-jdk8 --skip org.jetbrains.kotlin:kotlin-stdlib-common
   --skip junit:junit --skip org.hamcrest:hamcrest-core"
MAIN="androidx.compose.ui:ui-android:1.9.4 androidx.compose.foundation:foundation-android:1.9.4
   androidx.compose.material3:material3-android:1.4.0 androidx.compose.runtime:runtime-android:1.9.4
   androidx.activity:activity-compose:1.10.1 androidx.activity:activity-ktx:1.10.1
   androidx.lifecycle:lifecycle-viewmodel-ktx:2.9.4 androidx.lifecycle:lifecycle-viewmodel-compose-android:2.9.4
   androidx.appcompat:appcompat:1.7.1 androidx.recyclerview:recyclerview:1.4.0
   androidx.preference:preference:1.2.1 com.android.billingclient:billing:7.1.1
   androidx.compose.material:material-icons-core-android:1.7.8
   com.google.android.material:material:1.6.0"
TEST="androidx.compose.ui:ui-test-junit4-android:1.9.3 androidx.compose.ui:ui-test-manifest:1.9.3 androidx.test:monitor:1.8.0"
P=tools/pom-parts
python3 tools/flatten_aars.py $K $MAIN > $P/main-deps.xml
python3 tools/flatten_aars.py $K --scope test --minus-file $P/main-deps.xml $MAIN $TEST > $P/test-deps.xml
cat $P/pom.head.xml $P/main-deps.xml $P/pom.mid.xml $P/test-deps.xml $P/pom.tail.xml > pom.xml
echo "pom.xml rewritten: $(grep -c '<dependency>' pom.xml) dependency entries"
