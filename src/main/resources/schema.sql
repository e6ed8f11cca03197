CREATE TABLE barang (kode TEXT PRIMARY KEY, nama TEXT NOT NULL, jenis TEXT, harga REAL NOT NULL DEFAULT 0,
  stok INTEGER NOT NULL DEFAULT 0, gambar TEXT);
CREATE VIEW v_barang AS SELECT kode, nama, jenis, harga, stok, gambar FROM barang;
CREATE TABLE meja (id TEXT PRIMARY KEY);
CREATE TABLE resto_cart (meja_id TEXT NOT NULL, kode TEXT NOT NULL, nama TEXT NOT NULL, harga REAL NOT NULL,
  qty INTEGER NOT NULL, PRIMARY KEY (meja_id, kode));
-- jenis: PB pembelian, RB retur beli, RJ retur jual, PP penerimaan piutang, jurnal 0 = not yet journalled
CREATE TABLE transaksi (id INTEGER PRIMARY KEY, jenis TEXT NOT NULL, tanggal TEXT NOT NULL, pihak TEXT NOT NULL,
  total REAL NOT NULL, no_faktur TEXT, jurnal INTEGER NOT NULL DEFAULT 0);
CREATE TABLE transaksi_detail (transaksi_id INTEGER NOT NULL REFERENCES transaksi (id), kode TEXT NOT NULL,
  qty INTEGER NOT NULL, harga REAL NOT NULL, batch TEXT);
CREATE TABLE piutang (no_faktur TEXT PRIMARY KEY, pelanggan TEXT NOT NULL, tanggal TEXT NOT NULL, sisa REAL NOT NULL);
CREATE TABLE jurnal (id INTEGER PRIMARY KEY, tanggal TEXT NOT NULL, akun TEXT NOT NULL, keterangan TEXT NOT NULL,
  debet REAL NOT NULL, kredit REAL NOT NULL);
INSERT INTO barang (kode, nama, jenis, harga, stok) VALUES ('B001', 'Nasi Goreng', 'Makanan', 25000, 50),
  ('B002', 'Mie Ayam', 'Makanan', 20000, 50), ('B003', 'Es Teh', 'Minuman', 5000, 100),
  ('B004', 'Kopi Susu', 'Minuman', 15000, 100), ('B005', 'Kentang Goreng', 'Snack', 12000, 40);
INSERT INTO meja (id) VALUES ('Meja 1'), ('Meja 2'), ('Meja 3'), ('Meja 4'), ('Meja 5'), ('Meja 6');
INSERT INTO piutang (no_faktur, pelanggan, tanggal, sisa) VALUES ('INV-001', 'Budi Santoso', '2026-11-02', 500000),
  ('INV-002', 'Siti Aminah', '2026-11-10', 750000), ('INV-003', 'Budi Santoso', '2026-11-20', 250000);
