# Taules de la base de dades bdllibres (MariaDB/MySQL)

CREATE TABLE IF NOT EXISTS llibres (
  isbn VARCHAR(20) NOT NULL PRIMARY KEY,
  titol VARCHAR(200) NOT NULL,
  autor VARCHAR(100) NOT NULL,
  editorial VARCHAR(100) NOT NULL,
  preu DECIMAL(8,2) NOT NULL
);

CREATE TABLE IF NOT EXISTS usuaris (
  usuari VARCHAR(50) NOT NULL PRIMARY KEY,
  clau VARCHAR(50) NOT NULL
);

CREATE TABLE IF NOT EXISTS salud (
  login VARCHAR(50) NOT NULL,
  data DATE NOT NULL,
  imc FLOAT NOT NULL
);

INSERT IGNORE INTO llibres (isbn, titol, autor, editorial, preu) VALUES
  ('8420541125', 'Piensa en Java', 'Bruce Eckel', 'Prentice Hall', 49.90),
  ('0131872486', 'Thinking in Java', 'Bruce Eckel', 'Prentice Hall', 45.50),
  ('8441526907', 'Java 2: manual de referencia', 'Herbert Schildt', 'McGraw-Hill', 39.95),
  ('0596009208', 'Head First Java', 'Kathy Sierra', 'O''Reilly', 37.99);

INSERT IGNORE INTO usuaris (usuari, clau) VALUES ('demo', 'demo');
