#!/bin/sh
# Starts the Cordon License Control Operator from this installation.
cd "$(dirname "$0")" || exit 1
exec java ${JAVA_OPTS} -jar plugins/org.eclipse.equinox.launcher-*.jar -application ru.dorvefen.cordon.lco.application "$@"
