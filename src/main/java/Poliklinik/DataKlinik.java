/*
 * Loads the KLINIK table into memory as ID and name pairs for a Swing table. The constructor
 * fetches the shared connection from FrameLogin.myLgn, which must already be set, and fills the
 * rows at once via getRecDB. The TableModel getters then serve that cached Vector. Reloading fires
 * no table event, so a view needs a separate refresh after getRecDB is called again.
 */
package Poliklinik;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class DataKlinik extends AbstractTableModel{                           //TableModel//

    private String[] judulKolom={"ID KLINIK","NAMA KLINIK"};
                        
    private Vector baris=new Vector();                                          //wadah//
    private Connection cn;                                                      //conn//
    
    public DataKlinik(){                                                         //Cons//
        cn=FrameLogin.myLgn.getConnDB();                                        //conn//
        getRecDB(null);                                                         //Data//
    }
    public void finalize(){
        baris=null;
        cn=null;
    }
    /**
     * kriteria is the body of a WHERE clause. For example, "NAMA_KLINIK LIKE 'A%'" builds "SELECT
     * ID_KLINIK, NAMA_KLINIK FROM KLINIK  WHERE NAMA_KLINIK LIKE 'A%' ORDER BY id_klinik asc".
     * Both columns are read as Strings.
     */
    public void getRecDB(String kriteria){                                           //Baca//
        String sql="SELECT ID_KLINIK, NAMA_KLINIK FROM KLINIK ";
        if(kriteria!=null)
            sql+=" WHERE "+kriteria;
        sql+=" ORDER BY id_klinik asc";
        try{
            Statement stmt=cn.createStatement();
            ResultSet rs=stmt.executeQuery(sql);//select hrs pakai executeQuery
            // Cleared only after the query has run, so a failed query keeps the old rows in place.
            baris.removeAllElements();
            while(rs.next()){
                Object[] data={//data detail//
                rs.getString(1),rs.getString(2)};
                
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
     * Writes only to the cached array. Because isCellEditable always returns false, a JTable will
     * not start an edit that reaches here, so this runs only on a direct call.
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
