/*
 * Carries one large record as public fields, plus a nested LoginCompanyEntity held in loginCompany
 * that carries a second record of the same kind. Neither class checks or converts anything: dates,
 * flags and lists are all kept as the text they were given, and numbers default to 0 until set.
 * The only behaviour is the two toString methods. Each writes every field of its class in declared
 * order, quoting String values in single quotes and writing numbers, booleans and the nested
 * object bare. The output is meant for logging and debugging.
 */
package com.renvezo.serviceapp.entity;

/**
 * 绑定ans猪时返回的具体信息实体
 */
public class BindingPigInfoEntity {

    /**
     * The text is built by plain string concatenation, so a null String prints as the word null
     * inside quotes: status left null gives status='null'. An unset int prints 0. A new field is
     * not picked up automatically; it must be appended here by hand, or it silently drops out of
     * the output.
     */
    @Override
    public String toString() {
        // The loginCompany term calls LoginCompanyEntity.toString, so the nested record appears
        // inline within the braces. If loginCompany is null, the output is loginCompany=null
        // instead.
        return "BindingPigInfoEntity{" +
                "hidden='" + hidden + '\'' +
                ", start=" + start +
                ", limit=" + limit +
                ", rowId=" + rowId +
                ", status='" + status + '\'' +
                ", statusName='" + statusName + '\'' +
                ", notes='" + notes + '\'' +
                ", errorCode=" + errorCode +
                ", editFlag='" + editFlag + '\'' +
                ", pageSize=" + pageSize +
                ", minValidDate='" + minValidDate + '\'' +
                ", maxValidDate='" + maxValidDate + '\'' +
                ", employeeCode='" + employeeCode + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", employeeEnNm='" + employeeEnNm + '\'' +
                ", sex='" + sex + '\'' +
                ", cardType='" + cardType + '\'' +
                ", idcard='" + idcard + '\'' +
                ", birthday='" + birthday + '\'' +
                ", marryCd='" + marryCd + '\'' +
                ", pcode='" + pcode + '\'' +
                ", nationality='" + nationality + '\'' +
                ", edubg='" + edubg + '\'' +
                ", degree='" + degree + '\'' +
                ", qlfs='" + qlfs + '\'' +
                ", priCntct='" + priCntct + '\'' +
                ", entryDate='" + entryDate + '\'' +
                ", workDate='" + workDate + '\'' +
                ", employeeType='" + employeeType + '\'' +
                ", sortNbr=" + sortNbr +
                ", deletedFlag='" + deletedFlag + '\'' +
                ", originFlag='" + originFlag + '\'' +
                ", originApp='" + originApp + '\'' +
                ", fax='" + fax + '\'' +
                ", tel='" + tel + '\'' +
                ", mobile='" + mobile + '\'' +
                ", postcode='" + postcode + '\'' +
                ", qq='" + qq + '\'' +
                ", wechat='" + wechat + '\'' +
                ", postId=" + postId +
                ", duty='" + duty + '\'' +
                ", deptId=" + deptId +
                ", deptName='" + deptName + '\'' +
                ", epRowId=" + epRowId +
                ", userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", password='" + password + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", resetKey='" + resetKey + '\'' +
                ", userType='" + userType + '\'' +
                ", employeeId=" + employeeId +
                ", loginCompany=" + loginCompany +
                ", companyList='" + companyList + '\'' +
                ", roleList='" + roleList + '\'' +
                ", buttonList='" + buttonList + '\'' +
                ", buttonLimit='" + buttonLimit + '\'' +
                ", pedubg='" + pedubg + '\'' +
                ", pdegree='" + pdegree + '\'' +
                ", email='" + email + '\'' +
                '}';
    }

    /**
     * Every field is public and mutable, with no getters or setters, so callers read and write
     * them directly. int fields start at 0 and object fields start at null.
     */
    public String hidden;
    /**
     * start, limit and pageSize are plain ints with no range check here. A value that was never
     * set reads as 0, which cannot be told apart from a real zero.
     */
    public int start;
    public int limit;
    public int rowId;
    public String status;
    public String statusName;
    public String notes;
    public int errorCode;
    public String editFlag;
    public int pageSize;
    /**
     * minValidDate and maxValidDate stay as unparsed strings, so their format is whatever was
     * stored. Nothing here compares them with each other.
     */
    public String minValidDate;
    public String maxValidDate;
    public String employeeCode;
    public String employeeName;
    public String employeeEnNm;
    public String sex;
    public String cardType;
    public String idcard;
    public String birthday;
    public String marryCd;
    public String pcode;
    public String nationality;
    public String edubg;
    public String degree;
    public String qlfs;
    public String priCntct;
    /**
     * entryDate and workDate are also raw text, like birthday. Any date arithmetic needs a parse
     * first.
     */
    public String entryDate;
    public String workDate;
    public String employeeType;
    public int sortNbr;
    public String deletedFlag;
    public String originFlag;
    public String originApp;
    public String fax;
    public String tel;
    public String mobile;
    public String postcode;
    public String qq;
    public String wechat;
    /**
     * postId and deptId are ints, while duty and deptName are separate strings. Nothing keeps the
     * id and the name of a pair consistent.
     */
    public int postId;
    public String duty;
    public int deptId;
    public String deptName;
    public int epRowId;
    public String userName;
    public String nickName;
    public String password;
    public String companyCode;
    public String resetKey;
    public String userType;
    public int employeeId;
    /**
     * This is the only field here that holds another object. It is null until set, and toString
     * then shows loginCompany=null.
     */
    public LoginCompanyEntity loginCompany;
    /**
     * companyList, roleList, buttonList and buttonLimit are single Strings, not collections. Any
     * list structure lives inside the text and must be split by the reader.
     */
    public String companyList;
    public String roleList;
    public String buttonList;
    public String buttonLimit;
    public String pedubg;
    public String pdegree;
    public String email;

    /**
     * This class is static, so it can be created without an enclosing BindingPigInfoEntity. It
     * repeats the same leading block of fields, hidden through maxValidDate, and has its own
     * toString.
     */
    public static class LoginCompanyEntity {

        /**
         * This follows the same concatenation rules as the outer toString. The double fields
         * longitude, latitude and area print as 0.0 when unset, and leaf prints true or false.
         */
        @Override
        public String toString() {
            return "LoginCompanyEntity{" +
                    "hidden='" + hidden + '\'' +
                    ", start=" + start +
                    ", limit=" + limit +
                    ", rowId=" + rowId +
                    ", status='" + status + '\'' +
                    ", statusName='" + statusName + '\'' +
                    ", notes='" + notes + '\'' +
                    ", errorCode=" + errorCode +
                    ", editFlag='" + editFlag + '\'' +
                    ", pageSize=" + pageSize +
                    ", minValidDate='" + minValidDate + '\'' +
                    ", maxValidDate='" + maxValidDate + '\'' +
                    ", text='" + text + '\'' +
                    ", nodeType='" + nodeType + '\'' +
                    ", iconCls='" + iconCls + '\'' +
                    ", glyph='" + glyph + '\'' +
                    ", children='" + children + '\'' +
                    ", sortNbr=" + sortNbr +
                    ", deletedFlag='" + deletedFlag + '\'' +
                    ", originFlag='" + originFlag + '\'' +
                    ", originApp='" + originApp + '\'' +
                    ", companyCode='" + companyCode + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", sortName='" + sortName + '\'' +
                    ", companyNameEn='" + companyNameEn + '\'' +
                    ", supCompanyId=" + supCompanyId +
                    ", supCompanyName='" + supCompanyName + '\'' +
                    ", isBloc='" + isBloc + '\'' +
                    ", companyType='" + companyType + '\'' +
                    ", companyScale='" + companyScale + '\'' +
                    ", traceSource='" + traceSource + '\'' +
                    ", tracePeople='" + tracePeople + '\'' +
                    ", tpCell='" + tpCell + '\'' +
                    ", logo='" + logo + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", county='" + county + '\'' +
                    ", companyAddress='" + companyAddress + '\'' +
                    ", idCard='" + idCard + '\'' +
                    ", companyPhoto='" + companyPhoto + '\'' +
                    ", longitude=" + longitude +
                    ", latitude=" + latitude +
                    ", registerTime='" + registerTime + '\'' +
                    ", registerIp='" + registerIp + '\'' +
                    ", openTime='" + openTime + '\'' +
                    ", companyClass='" + companyClass + '\'' +
                    ", area=" + area +
                    ", leaf=" + leaf +
                    '}';
        }

        public String hidden;
        public int start;
        public int limit;
        public int rowId;
        public String status;
        public String statusName;
        public String notes;
        public int errorCode;
        public String editFlag;
        public int pageSize;
        public String minValidDate;
        public String maxValidDate;
        public String text;
        public String nodeType;
        public String iconCls;
        public String glyph;
        /**
         * children is a String, so any child nodes are held as text, not as nested objects.
         */
        public String children;
        public int sortNbr;
        public String deletedFlag;
        public String originFlag;
        public String originApp;
        public String companyCode;
        public String companyName;
        public String sortName;
        public String companyNameEn;
        public int supCompanyId;
        public String supCompanyName;
        public String isBloc;
        public String companyType;
        public String companyScale;
        public String traceSource;
        public String tracePeople;
        public String tpCell;
        public String logo;
        public String province;
        public String city;
        public String county;
        public String companyAddress;
        public String idCard;
        public String companyPhoto;
        /**
         * longitude and latitude default to 0.0, so an unset location reads the same as a point at
         * zero, zero.
         */
        public double longitude;
        public double latitude;
        public String registerTime;
        public String registerIp;
        public String openTime;
        public String companyClass;
        public double area;
        /**
         * leaf defaults to false until it is assigned.
         */
        public boolean leaf;
    }
}
