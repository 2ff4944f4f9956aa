#!/usr/bin/env bash
# Builds the stand-in of libdtcore (stubs/native) into target/native, which surefire puts on java.library.path.
set -eu
java_home=$1 out=$2; cd "$(dirname "$0")/.."
mkdir -p "$out"
if [ ! -f "$out/libdtcore.so" ] || [ stubs/native/dtcore.c -nt "$out/libdtcore.so" ]; then
  gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" stubs/native/dtcore.c -o "$out/libdtcore.so"
fi
