/*
 * Holds one decoded ranking response as plain mutable objects. The outer result carries a count
 * and one DataBean. That DataBean holds a single ShopGradeRecordVoBean and two lists: one of
 * ShopScanRecordVolistBean entries, each nesting its own list of RecordVolistBean rows, and one of
 * StimulateIssueRecordVoBean entries. Data goes in only through setters and comes out only through
 * getters, and no method computes, validates or copies anything. No class declares a constructor,
 * so a fresh instance has 0 in every int field and null in every reference field until it is
 * filled.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * Adds count and data to whatever BaseResultBean declares. data starts null, so callers must
 * null-check getData() before walking into it.
 */
public class RankingResultBean extends BaseResultBean{

    /**
     * Stored independently of the lists inside data, and nothing keeps it equal to their sizes. A
     * count of 5 beside a list of 3 elements is accepted as is.
     */
    private int count;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Static, so it can be created without an enclosing RankingResultBean. A non-static inner
     * class would need an outer object, which reflection-based mappers cannot supply on their own.
     */
    public static class DataBean {

        /**
         * A single object, unlike the two lists beside it. It stays null unless set.
         */
        private ShopGradeRecordVoBean shop_grade_record_vo;
        /**
         * The setter stores the caller's list reference and the getter returns that same list.
         * Adding to or clearing the returned list therefore changes this bean too.
         */
        private List<ShopScanRecordVolistBean> shop_scan_record_volist;
        private List<StimulateIssueRecordVoBean> stimulate_issue_record_vo;

        public ShopGradeRecordVoBean getShop_grade_record_vo() {
            return shop_grade_record_vo;
        }

        public void setShop_grade_record_vo(ShopGradeRecordVoBean shop_grade_record_vo) {
            this.shop_grade_record_vo = shop_grade_record_vo;
        }

        public List<ShopScanRecordVolistBean> getShop_scan_record_volist() {
            return shop_scan_record_volist;
        }

        public void setShop_scan_record_volist(List<ShopScanRecordVolistBean> shop_scan_record_volist) {
            this.shop_scan_record_volist = shop_scan_record_volist;
        }

        public List<StimulateIssueRecordVoBean> getStimulate_issue_record_vo() {
            return stimulate_issue_record_vo;
        }

        public void setStimulate_issue_record_vo(List<StimulateIssueRecordVoBean> stimulate_issue_record_vo) {
            this.stimulate_issue_record_vo = stimulate_issue_record_vo;
        }

        /**
         * Carries two pairs, grade_id_a with scan_in_num_a and grade_id_b with scan_in_num_b. The
         * class never compares or combines them, so any relation between the pairs lies with the
         * code that reads them.
         */
        public static class ShopGradeRecordVoBean {
            private int id;
            private int shop_id;
            private String shop_name;
            private String shop_img;
            private int grade_id_a;
            private int scan_in_num_a;
            private int grade_id_b;
            private int scan_in_num_b;
            /**
             * Kept as raw text, and nothing here parses or checks its format.
             */
            private String check_month;
            private int step_num;
            private String step_message;
            /**
             * Typed Object, so it takes whatever value is supplied, including null. Readers must
             * check its runtime type before casting, or a ClassCastException follows.
             */
            private Object reach_a;
            private String create_time;
            private String data_show;
            /**
             * Independent of scan_in_num_a and scan_in_num_b; no accessor derives one from the
             * others.
             */
            private int scan_in;

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_img() {
                return shop_img;
            }

            public void setShop_img(String shop_img) {
                this.shop_img = shop_img;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public int getGrade_id_a() {
                return grade_id_a;
            }

            public void setGrade_id_a(int grade_id_a) {
                this.grade_id_a = grade_id_a;
            }

            public int getScan_in_num_a() {
                return scan_in_num_a;
            }

            public void setScan_in_num_a(int scan_in_num_a) {
                this.scan_in_num_a = scan_in_num_a;
            }

            public int getGrade_id_b() {
                return grade_id_b;
            }

            public void setGrade_id_b(int grade_id_b) {
                this.grade_id_b = grade_id_b;
            }

            public int getScan_in_num_b() {
                return scan_in_num_b;
            }

            public void setScan_in_num_b(int scan_in_num_b) {
                this.scan_in_num_b = scan_in_num_b;
            }

            public String getCheck_month() {
                return check_month;
            }

            public void setCheck_month(String check_month) {
                this.check_month = check_month;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public Object getReach_a() {
                return reach_a;
            }

            public void setReach_a(Object reach_a) {
                this.reach_a = reach_a;
            }

            public String getStep_message() {
                return step_message;
            }

            public void setStep_message(String step_message) {
                this.step_message = step_message;
            }

            public int getScan_in() {
                return scan_in;
            }

            public void setScan_in(int scan_in) {
                this.scan_in = scan_in;
            }

            public String getData_show() {
                return data_show;
            }

            public void setData_show(String data_show) {
                this.data_show = data_show;
            }

            public int getStep_num() {
                return step_num;
            }

            public void setStep_num(int step_num) {
                this.step_num = step_num;
            }
        }

        /**
         * Element of shop_scan_record_volist. It keeps its own shop_id, shop_name and shop_img,
         * separate from those in ShopGradeRecordVoBean, so the two copies can differ.
         */
        public static class ShopScanRecordVolistBean {

            /**
             * Not tied to list position. Sorting or reordering the list leaves every serial_num
             * unchanged.
             */
            private int serial_num;
            private int shop_id;
            private String shop_name;
            private String shop_img;
            private int scan_in;
            private int flag;
            /**
             * Null until set, even when scan_in is nonzero. Nothing sums the rows' scan_in values
             * into this entry's scan_in, so rows of 2 and 3 can sit under a scan_in of 0.
             */
            private List<RecordVolistBean> record_volist;

            public int getSerial_num() {
                return serial_num;
            }

            public void setSerial_num(int serial_num) {
                this.serial_num = serial_num;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_img() {
                return shop_img;
            }

            public void setShop_img(String shop_img) {
                this.shop_img = shop_img;
            }

            public int getScan_in() {
                return scan_in;
            }

            public void setScan_in(int scan_in) {
                this.scan_in = scan_in;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public List<RecordVolistBean> getRecord_volist() {
                return record_volist;
            }

            public void setRecord_volist(List<RecordVolistBean> record_volist) {
                this.record_volist = record_volist;
            }

            /**
             * One dated row. report_date stays raw text, so a row whose report_date is null is
             * still a valid object.
             */
            public static class RecordVolistBean {

                private String report_date;
                private int scan_in;

                public String getReport_date() {
                    return report_date;
                }

                public void setReport_date(String report_date) {
                    this.report_date = report_date;
                }

                public int getScan_in() {
                    return scan_in;
                }

                public void setScan_in(int scan_in) {
                    this.scan_in = scan_in;
                }
            }
        }

        /**
         * Element type of the stimulate_issue_record_vo list in DataSean; each element has its own
         * month_data text and three int counters.
         */
        public static class StimulateIssueRecordVoBean {

            private String month_data;
            /**
             * total_num, coupon_num and coupon_price are independent ints. Nothing checks that
             * coupon_num stays within total_num, and nothing multiplies a count by coupon_price.
             */
            private int total_num;
            private int coupon_num;
            private int coupon_price;

            public String getMonth_data() {
                return month_data;
            }

            public void setMonth_data(String month_data) {
                this.month_data = month_data;
            }

            public int getTotal_num() {
                return total_num;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            public int getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(int coupon_num) {
                this.coupon_num = coupon_num;
            }

            public int getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(int coupon_price) {
                this.coupon_price = coupon_price;
            }
        }
    }
}
