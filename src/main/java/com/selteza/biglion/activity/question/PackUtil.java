/*
 * Serialises a QuestionSimple together with the user's answer and display flags into four shapes:
 * a single-quoted JSON-like string, a double-quoted JSON string with escaping, a raw HashMap and
 * an org.json JSONObject. Every variant stores the question's id, answer, title, analysis and fill
 * count, and one entry per option with its moption, value and isDsj. showRight is always encoded
 * as "1" for true and "2" for false. Only pack and pack2 leave out the options key when the option
 * list is null; pack3 and pack4 put an empty list instead.
 */
package com.selteza.biglion.activity.question;

import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.bean.questionbean.SimpleAnswer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackUtil {

    /**
     * Builds the text by plain concatenation with single quotes and no escaping. Every value,
     * numbers included, is wrapped as a string. Example: id 5, type 1, showRight true, myAnswer
     * null gives {'id':'5','type':'1','isShowRight':'1','myAnswer':'',...}.
     */
    public static String pack(QuestionSimple questionSimple, boolean showRight, int type, String myAnswer) {
        String questionJson = "";

        questionJson =       "{"
                + "'id':'"
                + questionSimple.getId()
                + "',"
                + "'type':'"
                + type
                + "'"
                + ","
                + "'isShowRight':'"
                + (showRight ? 1 : 2) + "'," + "'myAnswer':'"  + (myAnswer == null ? "" : myAnswer) +
                "',"
                + "'rightAnswer':'"
                + questionSimple.getAnswer() + "'," + "'questionTitle':'"
                + questionSimple.getTitle() + "',"

                + "'analysis':'" + questionSimple.getAnalysis() + "',"

                + "'fillNum':'" + questionSimple.getFillNum() + "'";
        if (questionSimple.getOptionList() != null) {
            StringBuilder options = new StringBuilder();

            options.append("[");
            for (SimpleAnswer simpleAnswer : questionSimple.getOptionList()) {
                // After "[" the builder has length 1, so a comma goes before every option except
                // the first.
                if (options.length() > 1)
                    options.append(",");
                options.append("{");
                options.append("'moption':'");
                options.append(simpleAnswer.getMoption());
                options.append("',");
                options.append("'value':'");
                options.append(simpleAnswer.getValue());
                options.append("',");
                options.append("'isDsj':'");
                options.append(simpleAnswer.getIsDsj());
                options.append("'");
                options.append("}");
            }
            options.append("]");

            // Concatenating the StringBuilder appends its toString text.
            questionJson += "," + "'options':";
            questionJson += options;

        }
        questionJson += "}";
        return questionJson;
    }

    /**
     * Same layout as pack but with double quotes. A null myAnswer becomes an empty string, while
     * answer, title, analysis and each option value must be non-null, since replace is called on
     * them. Backslashes are doubled before quotes are escaped so the backslash added for a quote
     * is not doubled again: a"b\ becomes a\"b\\. id, fillNum, moption and isDsj are inserted
     * unescaped.
     */
    public static String pack2(QuestionSimple questionSimple, boolean showRight, int type, String myAnswer) {
        String questionJson = "";

        questionJson =       "{"
                + "\"id\":\""
                + questionSimple.getId()
                + "\","
                + "\"type\":\""
                + type
                + "\""
                + ","
                + "\"isShowRight\":\""
                + (showRight ? 1 : 2) + "\"," + "\"myAnswer\":\""  + (myAnswer == null ? "" : myAnswer).replace("\\", "\\\\").replace("\"","\\\"") +
                "\","
                + "\"rightAnswer\":\""
                + questionSimple.getAnswer().replace("\\", "\\\\").replace("\"","\\\"") + "\"," + "\"questionTitle\":\""
                + questionSimple.getTitle().replace("\\", "\\\\").replace("\"","\\\"") + "\","

                + "\"analysis\":\"" + questionSimple.getAnalysis().replace("\\", "\\\\").replace("\"","\\\"") + "\","

                + "\"fillNum\":\"" + questionSimple.getFillNum() + "\"";
        if (questionSimple.getOptionList() != null) {
            StringBuilder options = new StringBuilder();

            options.append("[");
            for (SimpleAnswer simpleAnswer : questionSimple.getOptionList()) {
                if (options.length() > 1)
                    options.append(",");
                options.append("{");
                options.append("\"moption\":\"");
                options.append(simpleAnswer.getMoption());
                options.append("\",");
                options.append("\"value\":\"");
                options.append(simpleAnswer.getValue().replace("\\", "\\\\").replace("\"","\\\""));
                options.append("\",");
                options.append("\"isDsj\":\"");
                options.append(simpleAnswer.getIsDsj());
                options.append("\"");
                options.append("}");
            }
            options.append("]");

            questionJson += "," + "\"options\":";
            questionJson += options;

        }
        questionJson += "}";
        return questionJson;
    }
    /**
     * type is stored as an int while isShowRight is the string "1" or "2". The options key is
     * present on both return paths: a list of one map per option, or an empty list when the option
     * list is null.
     */
    public static HashMap pack3(QuestionSimple questionSimple, boolean showRight, int type, String myAnswer) {

        HashMap hashMap = new HashMap();
        hashMap.put("id",questionSimple.getId());
        hashMap.put("type", type);
        hashMap.put("isShowRight", showRight ? "1" : "2");
        hashMap.put("myAnswer", myAnswer == null ? "" : myAnswer);
        hashMap.put("rightAnswer", questionSimple.getAnswer());
        hashMap.put("questionTitle", questionSimple.getTitle());
        hashMap.put("analysis", questionSimple.getAnalysis());
        hashMap.put("fillNum", questionSimple.getFillNum());
        if (questionSimple.getOptionList() != null) {
            List<HashMap> optionList =new ArrayList<>();
            for (SimpleAnswer simpleAnswer : questionSimple.getOptionList()) {
                HashMap hashMap1 = new HashMap();
                hashMap1.put("moption",simpleAnswer.getMoption());
                hashMap1.put("value",simpleAnswer.getValue());
                hashMap1.put("isDsj",simpleAnswer.getIsDsj());

                optionList.add(hashMap1);
            }
            hashMap.put("options",optionList);

            return hashMap;

        }
        hashMap.put("options", new ArrayList<>());

        return hashMap;
    }

    /**
     * type is fixed at 2 with no parameter to change it. myAnswer is put as given, and org.json's
     * put with a null value removes the key, so a null answer leaves myAnswer absent.
     */
    public static JSONObject pack4(QuestionSimple questionSimple, String myAnswer, boolean showRight) {
        JSONObject hashMap = new JSONObject();
        try {
            hashMap.put("id", questionSimple.getId());
            hashMap.put("type", 2);

            hashMap.put("myAnswer", myAnswer);
            hashMap.put("isShowRight", showRight ? "1" : "2");
            hashMap.put("rightAnswer", questionSimple.getAnswer());
            hashMap.put("questionTitle", questionSimple.getTitle());
            hashMap.put("analysis", questionSimple.getAnalysis());
            hashMap.put("fillNum", questionSimple.getFillNum());
            if (questionSimple.getOptionList() != null) {
                JSONArray options = new JSONArray();
                for (SimpleAnswer simpleAnswer : questionSimple.getOptionList()) {
                    JSONObject hashMap1 = new JSONObject();
                    hashMap1.put("moption", simpleAnswer.getMoption());
                    hashMap1.put("value", simpleAnswer.getValue());
                    hashMap1.put("isDsj", simpleAnswer.getIsDsj());

                    options.put(hashMap1);
                }
                hashMap.put("options", options);

            } else hashMap.put("options", new JSONArray());


        } catch (JSONException e) {
            // On a JSONException the object is still returned, holding only the keys put before
            // the failure.
            e.printStackTrace();
        }

        return hashMap;
    }




}
