/*
 * Bean for one check-in record, exposed through plain getters and setters: the date as a string,
 * the pig coins it carries, and a signed flag held as an int.
 */
package com.renvezo.serviceapp.entity;

public class SignEntity {

       private String signDate;
       private int    pigCoins;
       private int    signed;

       public String getSignDate() {
              return signDate;
       }

       public void setSignDate(String signDate) {
              this.signDate = signDate;
       }

       public int getPigCoins() {
              return pigCoins;
       }

       public void setPigCoins(int pigCoins) {
              this.pigCoins = pigCoins;
       }

       public int getSigned() {
              return signed;
       }

       public void setSigned(int signed) {
              this.signed = signed;
       }
}
