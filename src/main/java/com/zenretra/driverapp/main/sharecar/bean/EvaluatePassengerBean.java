/*
 * Maps the list of evaluation tags a driver can give a passenger, wrapped in code and msg. Each
 * DataBean pairs tag text with its id, a level code with its display name, and a type code. The
 * sample mixes level 1 and level 2 entries in one list, so a screen that shows them in separate
 * groups has to split the list by level itself.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.util.List;

public class EvaluatePassengerBean {


    /**
     * code : 0
     * data : [{"content":"车内很干净","evaluateId":1611447074231627776,"level":1,"levelName":"有爱乘客","type":1},{"content":"很漂亮","evaluateId":1611447074231627777,"level":1,"levelName":"有爱乘客","type":1},{"content":"很聪明","evaluateId":1611447074231627778,"level":1,"levelName":"有爱乘客","type":1},{"content":"梦想很大","evaluateId":1611447074231627779,"level":1,"levelName":"有爱乘客","type":1},{"content":"脾气很好","evaluateId":1611447074231627780,"level":1,"levelName":"有爱乘客","type":1},{"content":"很人迷人","evaluateId":1611447074231627781,"level":1,"levelName":"有爱乘客","type":1},{"content":"不够耐心","evaluateId":1611447074231627782,"level":2,"levelName":"差评乘客","type":2},{"content":"太凶","evaluateId":1611447074235822080,"level":2,"levelName":"差评乘客","type":2},{"content":"大声喧哗","evaluateId":1611447074235822081,"level":2,"levelName":"差评乘客","type":2},{"content":"会打架","evaluateId":1611447074235822082,"level":2,"levelName":"差评乘客","type":2},{"content":"不会说话","evaluateId":1611447074235822083,"level":2,"levelName":"差评乘客","type":2},{"content":"很粗心","evaluateId":1611447074235822084,"level":2,"levelName":"差评乘客","type":2}]
     * msg : success
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * content : 车内很干净
         * evaluateId : 1611447074231627776
         * level : 1   1好评，2 差评
         * levelName : 有爱乘客
         * type : 1 车主对乘客的类型
         */

        public String content;
        /**
         * Typed long because the sample ids exceed the int range.
         */
        public long evaluateId;
        /**
         * Nothing here checks the value, so integers beyond the two noted above pass through
         * unchanged.
         */
        public int level;
        /**
         * Arrives as text next to level, so the display name is not derived from the code here.
         */
        public String levelName;
        public int type;

    }
}
