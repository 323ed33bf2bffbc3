/*
 * Holds the string keys that name the fields of each model record, grouped by a prefix per model,
 * and builds the fixed list of sample sign questions. The keys are plain public statics read
 * directly by other code, and several groups reuse the same string, such as "name" for both states
 * and state tests. getFrequentlyData creates fresh FrequentlyModel objects on every call, always
 * in the same order.
 */
package com.demo.vehiclestest.Utils;

import com.demo.vehiclestest.Model.FrequentlyModel;

import java.util.ArrayList;

public class IConstant {


    /**
     * Unprefixed keys: id matches the id field of every model that has one, while image, details
     * and category match TrafficSignModel's fields.
     */
    public static String id = "id";
    public static String image = "image";
    public static String details = "details";
    public static String category = "category";


    /**
     * Keys for StateModel fields; s_name holds the same string as st_name, so a lookup by this key
     * alone cannot tell a state's name from a state test's name.
     */
    public static String s_name = "name";
    public static String s_shortName = "shortName";
    public static String s_governmentAgency = "governmentAgency";
    public static String s_currentLevel = "currentLevel";

    /**
     * Keys for StateTestModel fields; each string equals the Java field name it matches,
     * underscores included.
     */
    public static String st_state_id = "state_id";
    public static String st_vehicle_id = "vehicle_id";
    public static String st_name = "name";
    public static String st_num_question = "num_question";
    public static String st_num_score = "num_score";
    public static String st_num_grade = "num_grade";
    public static String st_num_complete = "num_complete";
    public static String st_num_answers = "num_answers";


    /**
     * Keys for QuestionDetailModel fields; qd_image repeats the unprefixed image key and
     * qd_state_test_id repeats qm_state_test_id, so changing one of a pair does not change the
     * other.
     */
    public static String qd_state_test_id = "state_test_id";
    public static String qd_question = "question";
    public static String qd_answers = "answers";
    public static String qd_correct = "correct";
    public static String qd_explain = "explain";
    public static String qd_more = "more";
    public static String qd_image = "image";
    public static String qd_favorite = "favorite";
    public static String qd_wrong = "wrong";


    /**
     * Keys for QuestionMasterModel fields, again spelled exactly as that class's fields.
     */
    public static String qm_state_test_id = "state_test_id";
    public static String qm_question_id = "question_id";
    public static String qm_answer_test = "answer_test";
    public static String qm_answer_practice = "answer_practice";
    public static String qm_answer_true = "answer_true";

    /**
     * Builds twenty sample questions, each with an image file name that already ends in .png; that
     * fits Utils.getBitmapFromAssets, which only prepends questions_image/, whereas
     * getBitmapSignAssets appends .png again, giving for example
     * traffic_sign/georgia-stop.png.png.
     */
    public static ArrayList<FrequentlyModel> getFrequentlyData() {

        // A new list on each call, so a caller that sorts, removes or edits entries never affects
        // later calls.
        ArrayList<FrequentlyModel> frequentlyModelArrayList = new ArrayList<>();

        // Constructor order is question, answer, explanation, image name; the image name must
        // match the asset file exactly, including case and characters such as the parentheses
        // here.
        FrequentlyModel frequentlyModel = new FrequentlyModel(
                "This sign is used to warn drivers:",
                "That the right lane ends and traffic should merge left.",
                "This sign indicates that the right lane on a multilane roadway ends ahead. Traffic in the right lane must merge left.",
                "alabama-lane_ends_merge_left(2).png"
        );
        // Entries keep insertion order, so this first one is at index 0 and each later add takes
        // the next index; inserting an entry in the middle shifts the index of everything after
        // it.
        frequentlyModelArrayList.add(frequentlyModel);


        // The variable is reused, but the list already holds a reference to the previous object,
        // so reassigning it here leaves that entry unchanged.
        frequentlyModel = new FrequentlyModel(
                "What does this road sign indicate?",
                "School zone ahead",
                "Pentagonal signs indicate that you are in or are approaching a school zone and/or school crossing. Be aware of children when driving near a school zone and follow posted speed limits.",
                "arkansas-school_zone.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        frequentlyModel = new FrequentlyModel(
                "What does this road sign mean?",
                "Come to a full stop then proceed when it is safe to do so.",
                "An octagonal sign always means stop. When approaching a stop sign, you must come to a complete stop at the marked stop line and proceed only when it is safe to do so. If there is no stop line, stop before the crosswalk. If there is no crosswalk, stop before the intersection at a point from which you can see oncoming traffic.",
                "georgia-stop.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        frequentlyModel = new FrequentlyModel(
                "This sign indicates that:",
                "There is a steep hill ahead.",
                "Warning signs are usually yellow with black markings. This sign warns drivers about an upcoming steep hill. Drivers should slow down and be ready to control their speed and protect their brakes from damage.",
                "georgia-hill.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        // Many entries share the same prompt text, such as "This sign means:", so the prompt alone
        // does not identify an entry; its position or image name does.
        frequentlyModel = new FrequentlyModel(
                "This sign means:",
                "Traffic signal ahead.",
                "Warning signs are usually diamond-shaped with black markings on a yellow background. They alert drivers to upcoming hazards. This warning sign indicates that a traffic signal is ahead and drivers should prepare to react to a yellow or red light.",
                "hawaii-traffic_signal_ahead.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        frequentlyModel = new FrequentlyModel(
                "This sign means:",
                "No U-turn.",
                "This sign indicates that U-turns are prohibited.",
                "illinois-no_u_turn.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        frequentlyModel = new FrequentlyModel(
                "This sign means:",
                "No trucks.",
                "Regulation signs regulate traffic speed and movement, displaying rules which drivers must obey. Large trucks are not permitted where this sign is posted.",
                "indiana-no_trucks.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        frequentlyModel = new FrequentlyModel(
                "This road sign means:",
                "Bicycle crossing.",
                "Warning signs are usually yellow with black markings. These signs alert drivers to areas where bicycles may be crossing.",
                "michigan-bicycle_crossing.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        frequentlyModel = new FrequentlyModel(
                "This sign means:",
                "Pedestrian crossing.",
                "This sign marks the presence of a crosswalk. Be alert to any pedestrians that may be crossing the roadway.",
                "nebraska-pedestrian_crossing.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        frequentlyModel = new FrequentlyModel(
                "This sign means that:",
                "Workers are on or very close to the road in the work zone ahead.",
                "This sign indicates that workers may be on or very close to the roadway ahead, so you should take special care when traveling through the area.",
                "pennsylvania-workers_ahead.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        frequentlyModel = new FrequentlyModel(
                "This sign means:",
                "Slow down; slippery when wet.",
                "This sign warns that the road ahead becomes slippery when wet.",
                "tennessee-slippery_when_wet.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        frequentlyModel = new FrequentlyModel(
                "This road sign means:",
                "Winding road.",
                "This sign indicates that the road ahead winds with a series of turns or curves.",
                "virginia-winding_road_ahead.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        frequentlyModel = new FrequentlyModel(
                "This sign means:",
                "No right turn.",
                "A sign with a red circle and slash over a symbol indicates that the action represented by the symbol (in this example, a right turn) is not allowed.",
                "washington-no_turn_to_the_right.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        // The answer's 55 mph matches the number in the image file name; changing one without the
        // other leaves them disagreeing.
        frequentlyModel = new FrequentlyModel(
                "This road sign means:",
                "The maximum legal speed on the roadway is 55 mph.",
                "This is a speed limit sign. It indicates the maximum legal speed that you may drive on the road where it is posted. At times of rain, snow, ice, or other less-than-ideal conditions, you may have to drive more slowly than the posted limit.",
                "virginia-speed_limit_55.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        frequentlyModel = new FrequentlyModel(
                "What does this sign mean?",
                "Operators may turn right or continue straight.",
                "From the indicated lane, operators must either turn right or continue straight.",
                "ri-sign-2.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        // Image names mostly read prefix, hyphen, then words joined by underscores, but new-york-
        // here has its own hyphen and ri-sign-2 has no underscores, so nothing can rely on
        // splitting names at the first hyphen.
        frequentlyModel = new FrequentlyModel(
                "This sign means:",
                "Merging traffic from the right.",
                "This sign indicates that there is merging traffic entering from the right.",
                "new-york-merging_traffic_entering_from_right.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        frequentlyModel = new FrequentlyModel(
                "This road sign means:",
                "Drive only in the direction of the arrow.",
                "Regulatory signs provide notice to road users of traffic laws that must be obeyed. Where this sign is present, drivers must drive in the direction indicated by the arrow.",
                "maryland-one_way.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);

        frequentlyModel = new FrequentlyModel(
                "This sign shows one type of:",
                "Intersection.",
                "This sign indicates that an intersection with a crossing road is ahead.",
                "maryland-intersection.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);


        frequentlyModel = new FrequentlyModel(
                "This sign means:",
                "Change in direction or narrowing of roadway.",
                "This sign warns a driver of a change in direction or a narrowing of the road. A driver may find several of these signs on the outside of a sharp curve or on approaches to a narrow bridge.",
                "illinois-change_in_direction.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);


        // Its answer text equals the one for nebraska-pedestrian_crossing.png; the list keeps
        // both, since ArrayList does no duplicate check, and they differ only in explanation and
        // image.
        frequentlyModel = new FrequentlyModel(
                "This sign means:",
                "Pedestrian crossing.",
                "This sign indicates that there is a pedestrian crosswalk.",
                "illinois-pedestrian_crosswalk.png"
        );
        frequentlyModelArrayList.add(frequentlyModel);


        // With the twenty adds above, the returned list has size 20, indexes 0 to 19.
        return frequentlyModelArrayList;
    }

}
