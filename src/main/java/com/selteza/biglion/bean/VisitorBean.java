/*
 * Lombok bean pairing a title and id with a selection flag; overloaded constructors fill title,
 * then id, then the flag.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class VisitorBean {
    private  int id;
    private  String title;
    /**
     * Unselected unless the three-argument constructor sets it.
     */
    private boolean isSelect=false;

    public VisitorBean(){

    }
    public VisitorBean(String title){
        this.title=title;
    }
    public VisitorBean(String title,int id){
        this.title=title;
        this.id=id;
    }
    public VisitorBean(String title,int id,boolean isSelect){
        this.title=title;
        this.id=id;
        this.isSelect=isSelect;
    }
}
