/*
 * Caches paramedis rows (ID, id_klinik, names, address, phone, tugas) for display in a Swing
 * table. The constructor pulls the connection from FrameLogin.myLgn and loads all rows. getRecDB
 * can be called again with a WHERE condition to replace the cache, and the TableModel getters read
 * whatever the last load left.
 */
package Poliklinik;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class DataParamedis extends AbstractTableModel{                           //TableModel//

    /**
     * Seven headers matching, by position, the seven columns in the SELECT. id_klinik is shown as
     * its raw value, not joined to KLINIK.
     */
    private String[] judulKolom={"ID PARAMEDIS","ID KLINIK","NAMA DEPAN","NAMA BELAKANG",
                                "ALAMAT PARAMEDIS","NO. TELP.","TUGAS PARAMEDIS" };
    private Vector baris=new Vector();                                          //wadah//
    private Connection cn;                                                      //conn//
    
    public DataParamedis(){                                                         //Cons//
        cn=FrameLogin.myLgn.getConnDB();                                        //conn//
        getRecDB(null);                                                         //Data//
    }
    public void finalize(){
        baris=null;
        cn=null;
    }
    /**
     * Passing null selects every row. Otherwise kriteria follows " WHERE "; for example,
     * "id_klinik='K1'" keeps only rows with that id_klinik, still sorted by id_paramedis.
     */
    public void getRecDB(String kriteria){                                           //Baca//
        String sql="SELECT id_paramedis, id_klinik, NAMADEPAN_PARAMEDIS, NAMABELAKANG_PARAMEDIs, "+
                "ALAMAT_PARAMEDIS, NO_TELP_PARAMEDIS, TUGAS_PARAMEDIS FROM paramedis ";
        if(kriteria!=null)
            sql+=" WHERE "+kriteria;
        sql+=" ORDER BY id_paramedis asc";
        try{
            Statement stmt=cn.createStatement();
            ResultSet rs=stmt.executeQuery(sql);//select->executeQuery
            baris.removeAllElements();
            // Every column is read with getString, so each cell holds a String, or null for a SQL
            // NULL.
            while(rs.next()){
                Object[] data={//data detail//
                rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4),
                rs.getString(5),rs.getString(6),rs.getString(7)};
                
                baris.addElement(data);
                data=null;
            }
            stmt.close();
        }catch(SQLException err){
            System.out.println("Error : "+err);
        }
        sql=null;
    }
    public int getColumnCount() {
        return judulKolom.length;
    }
    public int getRowCount() {
        return baris.size();
    }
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
     * Replaces one cached cell and notifies listeners so only that cell repaints. The paramedis
     * table is not updated.
     */
    public void setValueAt(Object value, int row, int col) {//fungsi Ubah di tabel//
        Object[] data=(Object[])baris.elementAt(row);
        data[col]=value;
        baris.setElementAt(data, row);
        fireTableCellUpdated(row, col);//rangsang table untuk cetak ulang
    }
    
    public boolean isCellEditable(int row, int col) {
        return false;
    }
    
}
