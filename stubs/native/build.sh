#!/usr/bin/env bash
# Builds the stand-ins of the trimmer's JNI libraries (libtorvino, libffmpegjni) for this machine
# into target/native, which the tests and the host get as java.library.path.
set -euo pipefail
out=target/native
mkdir -p $out
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for n in torvino ffmpegjni; do
  if [ ! $out/lib$n.so -nt stubs/native/$n.c ] || [ ! $out/lib$n.so -nt stubs/native/common.h ]; then
    gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" -o $out/lib$n.so stubs/native/$n.c
  fi
done
