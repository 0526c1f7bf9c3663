-- The database of the program; CREATE ... IF NOT EXISTS, so loading it again keeps the data.
CREATE DATABASE IF NOT EXISTS poliklinik;
USE poliklinik;

CREATE TABLE IF NOT EXISTS klinik (
  id_klinik VARCHAR(10) PRIMARY KEY,
  nama_klinik VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS paramedis (
  id_paramedis VARCHAR(10) PRIMARY KEY,
  id_klinik VARCHAR(10),
  namadepan_paramedis VARCHAR(30),
  namabelakang_paramedis VARCHAR(30),
  alamat_paramedis VARCHAR(100),
  no_telp_paramedis VARCHAR(20),
  tugas_paramedis VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS pasien (
  id_pasien VARCHAR(10) PRIMARY KEY,
  no_antrian VARCHAR(10),
  namadepan_pasien VARCHAR(30),
  namabelakang_pasien VARCHAR(30),
  alamat_pasien VARCHAR(100),
  kota_pasien VARCHAR(30),
  kodepos_pasien VARCHAR(10),
  no_telp_pasien VARCHAR(20),
  gambar MEDIUMBLOB
);

-- Exactly these two columns in this order: the program inserts into it without a column list.
CREATE TABLE IF NOT EXISTS penyakit (
  id_penyakit VARCHAR(10) PRIMARY KEY,
  nama_penyakit VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS rekaman_medis (
  id_rekaman VARCHAR(10) PRIMARY KEY,
  id_klinik VARCHAR(10),
  id_pasien VARCHAR(10),
  id_paramedis VARCHAR(10),
  tgl_masuk DATE,
  tgl_keluar DATE,
  keterangan_medis VARCHAR(255)
);
