#!/bin/sh
# Unpacks each AAR that Maven resolved (the arguments) under target/, puts its classes in
# target/classes, and makes R for the app and the libraries with aapt.
set -e
res=
pkgs=
for a; do
  d=target/aar$a
  mkdir -p "$d/res"
  unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d target/classes
  res="$res -S $d/res"
  [ ! -s "$d/R.txt" ] || pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p target/gen
aapt package -fm -J target/gen --auto-add-overlay --extra-packages "${pkgs#:}" \
  -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
javac -nowarn -d target/classes $(find target/gen -name R.java)
