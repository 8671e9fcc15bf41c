#!/usr/bin/env bash
# Prepara la base de dades bdllibres a MariaDB (127.0.0.1:3306, usuari root sense contrasenya).
# Engega MariaDB si no respon (i l'instal·la si no hi es), deixa root sense contrasenya per TCP,
# crea la base de dades i hi carrega src/main/sql/bdllibres.sql. Es pot executar mes d'un cop.
set -e
cd "$(dirname "$0")"
tcp() { mariadb -h127.0.0.1 -P3306 -uroot "$@"; }

if ! tcp -e 'SELECT 1' >/dev/null 2>&1; then
  if [ ! -x /usr/sbin/mariadbd ]; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
  fi
  if ! mariadb -uroot -e 'SELECT 1' >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd -- --user=mysql
    for i in $(seq 30); do mariadb -uroot -e 'SELECT 1' >/dev/null 2>&1 && break; sleep 1; done
  fi
  # Per l'endoll local (com a root del sistema) es deixa root sense contrasenya per TCP
  mariadb -uroot <<'SQL'
CREATE USER IF NOT EXISTS 'root'@'127.0.0.1';
ALTER USER 'root'@'127.0.0.1' IDENTIFIED BY '';
ALTER USER 'root'@'localhost' IDENTIFIED VIA mysql_native_password USING PASSWORD('') OR unix_socket;
GRANT ALL PRIVILEGES ON *.* TO 'root'@'127.0.0.1' WITH GRANT OPTION;
FLUSH PRIVILEGES;
SQL
fi

tcp -e 'CREATE DATABASE IF NOT EXISTS bdllibres'
tcp bdllibres < src/main/sql/bdllibres.sql
echo "La base de dades bdllibres es a punt."
