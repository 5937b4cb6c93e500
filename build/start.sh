#!/usr/bin/env bash
# The start: builds, then runs start/StartApp under Robolectric (the host here). It starts the stub server on a
# loopback port (START_PORT, default any free one), points the app's host setting at it, lets Robolectric create App
# and launch MainActivity from the manifest, prints what the first screen shows and saves
# target/start/first-screen.png. START_PHONE=+7... starts with a saved sign-in of that phone number (the app signs in
# against the stub server first), so the main screen shows. START_LOG=true also prints the app's log.
# Not a test: it asserts nothing.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/build.sh test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
