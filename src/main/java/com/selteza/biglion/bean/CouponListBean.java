/*
 * Holds one page of coupon results plus the paging data that describes it: counts, row bounds,
 * neighbouring page numbers, first/last flags and a window of page numbers for navigation. Each
 * coupon is a nested ListBean held in the list field. Lombok's @Data supplies the accessors, while
 * equality, hashing and text form are written out by hand over all twenty fields, including both
 * lists. ListBean gets accessors, equality, hashing and text form from Lombok.
 */
package com.selteza.biglion.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
public class CouponListBean {
    private int total;
    private int pageNum;
    private int pageSize;
    private int size;
    private int startRow;
    private int endRow;
    private int pages;
    private int prePage;
    private int nextPage;
    private boolean isFirstPage;
    private boolean isLastPage;
    private boolean hasPreviousPage;
    private boolean hasNextPage;
    private int navigatePages;
    private int navigateFirstPage;
    private int navigateLastPage;
    private int firstPage;
    private int lastPage;
    /**
     * Holds the coupons on this page, one ListBean each, and takes part in equals and hashCode
     * through List.equals and List.hashCode.
     */
    private List<ListBean> list;
    private List<Integer> navigatepageNums;

    /**
     * Kept as a separate hook so that a subclass overriding it can refuse equality with a plain
     * CouponListBean.
     */
    protected boolean canEqual(Object o) {
        return o instanceof CouponListBean;
    }

    // The page flags are compared through isFirstPage()/isLastPage(), and the int fields through getFirstPage()/getLastPage().
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CouponListBean)) {
            return false;
        }
        CouponListBean other = (CouponListBean) o;
        // Asks the other object, not this one, so a subclass that overrides canEqual keeps equals
        // symmetric in both directions.
        if (!other.canEqual(this)) {
            return false;
        }
        if (getTotal() != other.getTotal()) {
            return false;
        }
        if (getPageNum() != other.getPageNum()) {
            return false;
        }
        if (getPageSize() != other.getPageSize()) {
            return false;
        }
        if (getSize() != other.getSize()) {
            return false;
        }
        if (getStartRow() != other.getStartRow()) {
            return false;
        }
        if (getEndRow() != other.getEndRow()) {
            return false;
        }
        if (getPages() != other.getPages()) {
            return false;
        }
        if (getPrePage() != other.getPrePage()) {
            return false;
        }
        if (getNextPage() != other.getNextPage()) {
            return false;
        }
        if (isFirstPage() != other.isFirstPage()) {
            return false;
        }
        if (isLastPage() != other.isLastPage()) {
            return false;
        }
        if (isHasPreviousPage() != other.isHasPreviousPage()) {
            return false;
        }
        if (isHasNextPage() != other.isHasNextPage()) {
            return false;
        }
        if (getNavigatePages() != other.getNavigatePages()) {
            return false;
        }
        if (getNavigateFirstPage() != other.getNavigateFirstPage()) {
            return false;
        }
        if (getNavigateLastPage() != other.getNavigateLastPage()) {
            return false;
        }
        if (getFirstPage() != other.getFirstPage()) {
            return false;
        }
        if (getLastPage() != other.getLastPage()) {
            return false;
        }
        List<ListBean> thisList = getList();
        List<ListBean> otherList = other.getList();
        // A null list equals only another null list; otherwise List.equals compares element by
        // element in order, so the same coupons in a different order are unequal.
        if (thisList == null ? otherList != null : !thisList.equals(otherList)) {
            return false;
        }
        List<Integer> thisNums = getNavigatepageNums();
        List<Integer> otherNums = other.getNavigatepageNums();
        if (thisNums == null ? otherNums != null : !thisNums.equals(otherNums)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows the same field order as equals, so any two beans equal there get the same hash.
        // With total 10, the first step gives 1 * 59 + 10 = 69, and overflow simply wraps.
        final int prime = 59;
        int result = 1;
        result = result * prime + getTotal();
        result = result * prime + getPageNum();
        result = result * prime + getPageSize();
        result = result * prime + getSize();
        result = result * prime + getStartRow();
        result = result * prime + getEndRow();
        result = result * prime + getPages();
        result = result * prime + getPrePage();
        result = result * prime + getNextPage();
        // Each boolean adds 79 when true and 97 when false, so flipping any flag changes the hash.
        result = result * prime + (isFirstPage() ? 79 : 97);
        result = result * prime + (isLastPage() ? 79 : 97);
        result = result * prime + (isHasPreviousPage() ? 79 : 97);
        result = result * prime + (isHasNextPage() ? 79 : 97);
        result = result * prime + getNavigatePages();
        result = result * prime + getNavigateFirstPage();
        result = result * prime + getNavigateLastPage();
        result = result * prime + getFirstPage();
        result = result * prime + getLastPage();
        List<ListBean> thisList = getList();
        // A null list adds the fixed value 43 instead of calling hashCode, which matches equals
        // treating two null lists as equal.
        result = result * prime + (thisList == null ? 43 : thisList.hashCode());
        List<Integer> thisNums = getNavigatepageNums();
        result = result * prime + (thisNums == null ? 43 : thisNums.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists are rendered through their own toString, so each coupon appears in ListBean's
        // Lombok-generated form.
        return "CouponListBean(total=" + getTotal() + ", pageNum=" + getPageNum() + ", pageSize=" + getPageSize()
                + ", size=" + getSize() + ", startRow=" + getStartRow() + ", endRow=" + getEndRow() + ", pages="
                + getPages() + ", prePage=" + getPrePage() + ", nextPage=" + getNextPage() + ", isFirstPage="
                + isFirstPage() + ", isLastPage=" + isLastPage() + ", hasPreviousPage=" + isHasPreviousPage()
                + ", hasNextPage=" + isHasNextPage() + ", navigatePages=" + getNavigatePages() + ", navigateFirstPage="
                + getNavigateFirstPage() + ", navigateLastPage=" + getNavigateLastPage() + ", firstPage="
                + getFirstPage() + ", lastPage=" + getLastPage() + ", list=" + getList() + ", navigatepageNums="
                + getNavigatepageNums() + ")";
    }

    /**
     * Equality and hashing cover every field, including the mutable isReceive flag, so changing a
     * bean after putting it in a hash-based set or map makes it unfindable there.
     */
    @Data
    @EqualsAndHashCode
    @ToString
    public static class ListBean {
        /**
         * Starts false for every newly built coupon until a setter or deserializer changes it.
         */
        private boolean isReceive=false;
        private int id;
        private String modelIds;
        private String functionIds;
        private String functionTypeIds;
        private String title;
        private int validDay;
        private int isDiscount;
        private String couponType;
        private String saleValue;
        private String isLimited;
        private double overPrice;
        private String isSingle;
        private int totalNum;
        private int postedNum;
        private int usedNum;
        private String isPublish;
        private String isOnline;
        private String level;
        private int levelId;
        private String qrImg;
        private String instruction;
        private int createBy;
        private int status;
        private String createTime;
        private int updateBy;
        private String updateTime;
        private String delFlag;
        /**
         * These lists are typed with a wildcard, so callers get elements only as Object and must
         * cast them.
         */
        private List<?> models;
        private List<?> functions;
        private List<?> functionTypes;
        private String endDate;
    }
}
