#!/usr/bin/env bash
# Gets the program's database ready on this machine: installs Debian's mariadb-server and xvfb
# when missing, starts a private MariaDB on 127.0.0.1:3307 with lower_case_table_names=1 (the code
# writes table names in both cases), loads the schema and makes the login account admin/admin123.
# Running it again does no harm: a running server and its data are kept.
set -e
cd "$(dirname "$0")"
DIR=/var/tmp/poliklinik-db
PORT=3307
if ! command -v mariadbd >/dev/null || ! command -v xvfb-run >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server xvfb xauth >/dev/null
fi
OPTS="--no-defaults --datadir=$DIR --socket=$DIR/mysqld.sock --user=root --lower-case-table-names=1"
SQL="mariadb --no-defaults --socket=$DIR/mysqld.sock -uroot"
if ! $SQL -e 'SELECT 1' >/dev/null 2>&1; then
  [ -d "$DIR/mysql" ] || mariadb-install-db $OPTS --skip-test-db --auth-root-authentication-method=socket >/dev/null
  setsid mariadbd $OPTS --port=$PORT --bind-address=127.0.0.1 --log-error=$DIR/error.log </dev/null >/dev/null 2>&1 &
  for i in $(seq 60); do $SQL -e 'SELECT 1' >/dev/null 2>&1 && break; sleep 1; done
fi
$SQL < src/main/resources/poliklinik.sql
$SQL -e "CREATE USER IF NOT EXISTS 'admin'@'localhost' IDENTIFIED BY 'admin123';
         GRANT ALL ON poliklinik.* TO 'admin'@'localhost';"
echo "MariaDB ready on 127.0.0.1:$PORT, database poliklinik, login admin/admin123"
