#!/bin/sh
# Builds the stand-in native-lib for the JVM: $1 = JDK home (holds include/jni.h), $2 = output
# folder. Run by Maven (exec-maven-plugin, process-resources); needs gcc and libjpeg-dev.
set -e
mkdir -p "$2"
gcc -shared -fPIC -O2 -Wall -I"$1/include" -I"$1/include/linux" \
    -o "$2/libnative-lib.so" "$(dirname "$0")/native-lib.c" -ljpeg
