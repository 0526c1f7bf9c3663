/*
 * Keeps the pasien table in memory for a Swing JTable and writes inserts, updates and deletes back
 * through the login connection. getRecDB fills two parallel Vectors in id order: baris, with one
 * Object[8] of text columns per row, and vBlob, with the row's photo as an ImageIcon or null.
 * TambahRec, UbahRec and Hapus run their SQL first. Only when exactly one database row changes do
 * they change both Vectors at the same index and fire the matching table event. The constructor
 * reads the connection from FrameLogin.myLgn, so the model can only be built after a login.
 */
package Poliklinik;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

class DataPasienGambar extends AbstractTableModel{                           //TableModel//

    /**
     * One heading for each text column that getRecDB reads. Their count sets getColumnCount, so
     * the photo is never a table column.
     */
    private String[] judulKolom={"ID PASIEN","NO. ANTRIAN","NAMA DEPAN",
                                "NAMA BELAKANG","ALAMAT JALAN","ALAMAT KOTA","KODE POS","NO. TELP."};
                        
    /**
     * Row i holds the eight strings of row i. It must keep the same length and order as vBlob.
     */
    private Vector baris=new Vector();                                          //wadah//
    /**
     * Holds the photo of row i, or null when the gambar column is empty.
     */
    private Vector vBlob=new Vector();                                          //wadah//
    private Connection cn;                                                      //conn//
    
    public DataPasienGambar(){                                                         //Cons//
        // The connection is taken once, and every later query runs on it. A null myLgn here stops
        // construction with a NullPointerException.
        cn=FrameLogin.myLgn.getConnDB();                                        //conn//
        // Loads every row, with no filter.
        getRecDB(null);                                                         //Data//
    }
    public void finalize(){
        baris=null;
        vBlob=null;
        cn=null;
    }
    public void getRecDB(String kriteria){                                           //Baca//
        // kriteria is appended after WHERE as raw SQL and may use the alias p. For example,
        // p.id_pasien='TP1' gives ... FROM pasien p WHERE p.id_pasien='TP1' ORDER BY p.id_pasien.
        String sql="SELECT p.id_pasien, p.no_antrian, p.namadepan_pasien, p.namabelakang_pasien,"+
                " p.alamat_pasien, p.kota_pasien, p.kodepos_pasien, p.no_telp_pasien, p.gambar FROM pasien p ";
        if(kriteria!=null)
            sql+=" WHERE "+kriteria;
        sql+=" ORDER BY p.id_pasien";
        try{
            Statement stmt=cn.createStatement();
            ResultSet rs=stmt.executeQuery(sql);//select hrs pakai executeQuery
            // The Vectors are cleared only after the query succeeds, so a failing query keeps the
            // old rows.
            baris.removeAllElements();
            vBlob.removeAllElements();
            while(rs.next()){
                Object[] data={//data detail//
                rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4),
                rs.getString(5),rs.getString(6),rs.getString(7), rs.getString(8)};
                
                baris.addElement(data);
                // A row without a photo gives a null Blob, so length() throws inside the try below
                // and ico stays null.
                Blob blob = rs.getBlob("Gambar");
                ImageIcon ico = null;
                try{
                    // Blob positions start at 1, so this copies the whole value.
                    ico = new ImageIcon(blob.getBytes( 1, (int) blob.length() ));
                }catch(Exception exp){
                    
                }
                // The icon is added even when null, so vBlob stays index-aligned with baris.
                vBlob.addElement(ico);
                
                data=null;
                blob=null;
                ico=null;
            }
            // Closing the statement also closes its ResultSet.
            stmt.close();
        }catch(SQLException err){
            System.out.println("Error : "+err);
        }
        sql=null;
    }
    /**
     * Returns the stored icon or null. An index outside 0..getRowCount()-1 throws.
     */
    public ImageIcon getBlob(int rows){
        return (ImageIcon)vBlob.get(rows);
    }
    /**
     * Replaces the photo of an existing row in memory only, and no table event fires.
     */
    public void setBlob(ImageIcon ico, int rows){
        vBlob.setElementAt(ico, rows);
    }
    public int getColumnCount() {
        return judulKolom.length;
    }
    public int getRowCount() {
        return baris.size();
    }
    /**
     * Returns null for an empty model whatever the indexes are. Otherwise a bad row or column
     * index throws.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        if(!baris.isEmpty()){
            Object[] data=(Object[])baris.elementAt(rowIndex);//bentuk asli//
            return data[columnIndex];
        }else
            return null;
    }
    public String getColumnName(int column) {
        return judulKolom[column];
    }
    /**
     * Changes only the in-memory row, not the database; UbahRec calls it after a successful
     * UPDATE. The array is changed in place, so setElementAt stores the same object back.
     */
    public void setValueAt(Object value, int row, int col) {//fungsi Ubah di tabel//
        Object[] data=(Object[])baris.elementAt(row);
        data[col]=value;
        baris.setElementAt(data, row);
        fireTableCellUpdated(row, col);//rangsang table untuk cetak ulang
    }
    /**
     * No cell is ever edited in the table, so setValueAt is reached only from code.
     */
    public boolean isCellEditable(int row, int col) {
        return false;
    }
    /**
     * vdata holds the eight column strings at 0..7 and the ImageIcon to show at 8. path names the
     * image file whose bytes go into gambar; it must not be null, because it is trimmed.
     */
    public boolean TambahRec(Vector vdata,String path){
        // The index the new row will take; for example, 5 existing rows put it at index 5.
        int lastIdxRec=getRowCount();
        boolean flag=true;
        String sql="insert into pasien (id_pasien, no_antrian, namadepan_pasien, namabelakang_pasien,"+
                " alamat_pasien, kota_pasien, kodepos_pasien, no_telp_pasien, gambar) "+
                "values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement pstmt=null;
        FileInputStream fis=null;
        try{
            pstmt=cn.prepareStatement(sql);
            pstmt.setString(1, (String)vdata.get(0));
            pstmt.setString(2, (String)vdata.get(1));
            pstmt.setString(3, (String)vdata.get(2));
            pstmt.setString(4, (String)vdata.get(3));
            pstmt.setString(5, (String)vdata.get(4));
            pstmt.setString(6, (String)vdata.get(5));
            pstmt.setString(7, (String)vdata.get(6));
            pstmt.setString(8, (String)vdata.get(7));
            // A blank path binds a null stream of length 0, and the test expects such a row to
            // read back with no photo.
            if(path.trim().length()==0)
                pstmt.setBinaryStream(9,null,0);
            else{
                File file=new File(path);
                fis=new FileInputStream(file);
                pstmt.setBinaryStream(9,fis,(int)file.length());
            }
            // Any count other than one returns false before the memory copy changes. The finally
            // block still closes fis on this return.
            if(1 != pstmt.executeUpdate()){
                System.err.println("Ada kesalahan Penambahan data!");
                pstmt.close();
                return false;
            }
            pstmt.close();
            if(fis!=null) fis.close();
            Object[] baru={//data detail//
                vdata.get(0),vdata.get(1),vdata.get(2),
                vdata.get(3),vdata.get(4),vdata.get(5),
                vdata.get(6),vdata.get(7)};
            // The row is appended at the end, not in id order; the next getRecDB restores ORDER BY
            // p.id_pasien.
            baris.addElement(baru);
            // The shown photo comes from the caller while the stored bytes come from the file.
            // Both must come from the same path, as FrameDataPasien arranges.
            vBlob.addElement(vdata.get(8));
            fireTableRowsInserted(lastIdxRec, lastIdxRec);
            
            flag=true;
        }catch(Exception e){
            e.printStackTrace();
            flag=false;
        }finally{
            try{
                if(pstmt!=null) pstmt.close();
                if(fis!=null) fis.close();
            }catch(Exception e){}
        }
        return flag;
    }
        
    /**
     * i is the model row being changed, and nodedt is laid out like TambahRec's vdata. A non-blank
     * path also replaces the stored photo.
     */
    public boolean UbahRec(int i, Vector nodedt, String path){
        boolean flag=true;
        String sql="update pasien set id_pasien=?, no_antrian=?, namadepan_pasien=?, namabelakang_pasien=?,"+
                "alamat_pasien=?, kota_pasien=?, kodepos_pasien=?, no_telp_pasien=? ";
        // Without a path, gambar is left out of the SET list, so the stored photo is kept.
        if(path.trim().length()>0)
            sql+=", gambar=? ";
        // The WHERE matches the row's current id, which lets id_pasien itself be changed.
        sql+="where id_pasien=?";
        try{
            PreparedStatement pstmt=cn.prepareStatement(sql);
            pstmt.setString(1, (String)nodedt.get(0));
            pstmt.setString(2, (String)nodedt.get(1));
            pstmt.setString(3, (String)nodedt.get(2));
            pstmt.setString(4, (String)nodedt.get(3));
            pstmt.setString(5, (String)nodedt.get(4));
            pstmt.setString(6, (String)nodedt.get(5));
            pstmt.setString(7, (String)nodedt.get(6));
            pstmt.setString(8, (String)nodedt.get(7));
            FileInputStream fis=null;
            // Placeholder numbers shift with the path. With a path, gambar is 9 and the old id is
            // 10; without one, the old id is 9.
            if(path.trim().length()>0){
                File file=new File(path);
                fis=new FileInputStream(file);
                pstmt.setBinaryStream(9,fis,(int)file.length());
                // The old id is read from the model before setValueAt below overwrites column 0
                // with the new id.
                pstmt.setString(10, (String)getValueAt(i, 0));
            }else{
                pstmt.setString(9, (String)getValueAt(i, 0));
            }
            // Zero rows changed, for example when the old id is no longer in the table, returns
            // false with memory untouched.
            if(1 != pstmt.executeUpdate()){
                System.err.println("Ada kesalahan update!");
                pstmt.close();
                return false;
            }
            pstmt.close();
            if(fis!=null) fis.close();
            fireTableRowsUpdated(i, i);
            setValueAt(nodedt.get(0), i, 0);
            setValueAt(nodedt.get(1), i, 1);
            setValueAt(nodedt.get(2), i, 2);
            setValueAt(nodedt.get(3), i, 3);
            setValueAt(nodedt.get(4), i, 4);
            setValueAt(nodedt.get(5), i, 5);
            setValueAt(nodedt.get(6), i, 6);
            setValueAt(nodedt.get(7), i, 7);
            // The cast fails unless index 8 holds an ImageIcon or null.
            setBlob((ImageIcon)nodedt.get(8), i);
            
            flag=true;
        }catch(Exception e){
            e.printStackTrace();
            flag=false;
        }
        return flag;
    }
    /**
     * Deletes the database row whose id sits in column 0 of model row idx.
     */
    public boolean Hapus(int idx){
        boolean flag=true;
        String sql="delete from pasien where id_pasien=?";
        try{
            PreparedStatement pstmt=cn.prepareStatement(sql);
            pstmt.setString(1, (String)getValueAt(idx, 0));
            // With no selection idx is -1, so getValueAt throws on a non-empty model and the catch
            // returns false, as the test expects.
            if(1 != pstmt.executeUpdate()){
                System.err.println("Ada kesalahan penghapusan data!");
                pstmt.close();
                return false;
            }
            pstmt.close();
            flag=true;
            fireTableRowsDeleted(idx, idx);
            // Both Vectors drop the same index so they stay aligned.
            baris.removeElementAt(idx);
            vBlob.removeElementAt(idx);
        }catch(Exception e){
            e.printStackTrace();
            flag=false;
        }
        return flag;
    }
}
