/*
 * Parses a JSON question-bank text with Gson into a QuestionBank and a list of Question objects.
 * Type aliases, answers, options and optional subject/chapter text are normalized, and the first
 * invalid entry throws IllegalArgumentException. Options are stored as a JSON array string, which
 * parseOptions reads back. findMatchingOptions turns a stored answer into option texts by letter
 * prefix, and isAnswerCorrect compares a user's picks with those texts as sets. The grading
 * methods therefore rely on the format parseQuestionBank writes: uppercase letters, with
 * multiple-choice answers comma-joined without spaces.
 */
package app.api;

import com.google.gson.Gson;
import com.tormetia.app.data.Question;
import com.tormetia.app.data.QuestionBank;
import com.tormetia.app.model.JsonQuestion;
import com.tormetia.app.model.JsonQuestionBank;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;

/**
 * JSON 题库解析器 — 将 JSON 字符串解析为题库实体对象
 */
public abstract class QuestionParser {

    /**
     * One shared Gson instance serves every call; Gson instances hold no per-call state, so
     * concurrent imports can share it.
     */
    public static final Gson gson = new Gson();
    /**
     * 解析 JSON 字符串为题库和题目列表
     *
     * @param json JSON 题库文件内容
     * @return 解析结果（包含 QuestionBank 和 Question 列表）
     * @throws IllegalArgumentException JSON 格式错误或缺少必要字段
     */
    public static ImportData parseQuestionBank(String json) {
        JsonQuestionBank questionBankJson;
        try {
            questionBankJson = gson.fromJson(json, JsonQuestionBank.class);
        } catch (Exception e) {
            // Any Gson failure, such as malformed syntax or a field of the wrong JSON type, is
            // rethrown as IllegalArgumentException, so callers need to catch only that type. The
            // original message is kept.
            throw new IllegalArgumentException("JSON 格式错误：" + e.getMessage());
        }

        // fromJson can return null instead of throwing, so that case is reported separately here.
        if (questionBankJson == null) {
            throw new IllegalArgumentException("无法解析 JSON 文件");
        }

        String name = questionBankJson.getName();
        // A null or whitespace-only name is rejected, but a valid name is stored as given, without
        // trimming, unlike subject and chapter.
        if (name == null || StringsKt.isBlank(name)) {
            name = null;
        }
        if (name == null) {
            throw new IllegalArgumentException("题库名称(name)不能为空");
        }

        String subject = questionBankJson.getSubject();
        // Subject and chapter are optional: they are trimmed, and an empty result becomes null
        // rather than an error.
        if (subject != null) {
            subject = StringsKt.trim((CharSequence) subject).toString();
            if (!(subject.length() > 0)) {
                subject = null;
            }
        } else {
            subject = null;
        }

        String chapter = questionBankJson.getChapter();
        if (chapter != null) {
            chapter = StringsKt.trim((CharSequence) chapter).toString();
            if (!(chapter.length() > 0)) {
                chapter = null;
            }
        } else {
            chapter = null;
        }

        List<JsonQuestion> rawQuestions = questionBankJson.getQuestions();
        // An empty question list fails before any entity is built.
        if (rawQuestions.isEmpty()) {
            throw new IllegalArgumentException("题库中没有题目");
        }

        // The question count comes from the raw list before validation. Any invalid question
        // throws, so on return this count always equals the number of built questions. The id is 0
        // and the creation time is the current epoch milliseconds.
        QuestionBank questionBank = new QuestionBank(
                0,
                name,
                questionBankJson.getDescription(),
                questionBankJson.getQuestions().size(),
                System.currentTimeMillis());

        List<Question> destination = new ArrayList<>(rawQuestions.size());
        int index = 0;
        for (JsonQuestion rawQuestion : rawQuestions) {
            // index becomes the 1-based position used in error messages. For the first question,
            // index 0 gives rawIndex 1, so its message reads "第 1 题". The negative check can only
            // trip after int overflow.
            int rawIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            index = rawIndex;

            String typeText = rawQuestion.getType();
            // 归一化题型为 single/multiple/judge/essay
            String rawType;
            if (typeText != null) {
                // Trimming and lowercasing with Locale.ROOT make " Single " become "single" on any
                // device locale. Chinese aliases pass through lowercasing unchanged.
                rawType = StringsKt.trim((CharSequence) typeText).toString().toLowerCase(Locale.ROOT);
            } else {
                rawType = null;
            }

            if (rawType == null) {
                throw new IllegalArgumentException("题型(type)不能为空");
            }

            String normalizedType;
            switch (rawType) {
                case "single":
                case "choice":
                case "单选":
                case "单选题":
                    normalizedType = "single";
                    break;
                case "multiple":
                case "多选":
                case "多选题":
                case "multi":
                    normalizedType = "multiple";
                    break;
                case "judge":
                case "判断":
                case "判断题":
                case "tf":
                case "truefalse":
                case "boolean":
                    normalizedType = "judge";
                    break;
                case "essay":
                case "简答":
                case "简答题":
                case "解答题":
                case "问答":
                case "问答题":
                case "qa":
                case "q&a":
                case "short-answer":
                case "shortanswer":
                case "short_answer":
                case "text":
                case "subjective":
                    normalizedType = "essay";
                    break;
                default:
                    // The message shows the type text as it appeared in the JSON, before trimming.
                    throw new IllegalArgumentException("不支持的题型：" + typeText);
            }

            String content = rawQuestion.getQuestion();
            // Blank content is rejected like missing content. Non-blank content is kept untrimmed.
            if (content != null && StringsKt.isBlank(content)) {
                content = null;
            }
            if (content == null) {
                throw new IllegalArgumentException("第 " + index + " 题的题目内容为空");
            }

            List<String> options = rawQuestion.getOptions();
            // A missing options field is treated as an empty list, so the checks below need no
            // null handling.
            if (options == null) {
                options = Collections.emptyList();
            }

            // 标准化答案
            Object answerObj = rawQuestion.getAnswer();
            // answerObj is declared as Object, so its runtime type depends on what the JSON held,
            // and each branch below handles the types it accepts.
            if (answerObj == null) {
                throw new IllegalArgumentException("答案不能为空");
            }

            String answerText;
            switch (normalizedType) {
                case "single":
                    // The answer is trimmed and uppercased, so " b " becomes "B", the letter form
                    // that findMatchingOptions later matches against option prefixes.
                    answerText = StringsKt.trim((CharSequence) answerObj.toString()).toString().toUpperCase(Locale.ROOT);
                    if (answerText.length() == 0) {
                        throw new IllegalArgumentException("单选题答案为空");
                    }
                    break;
                case "multiple":
                    List<String> answerItems;
                    if (answerObj instanceof List) {
                        List<?> answerList = (List<?>) answerObj;
                        answerItems = new ArrayList<>(answerList.size());
                        for (Object item : answerList) {
                            // String.valueOf turns a null list element into the text "null", and
                            // turns any other element into its toString form.
                            String itemUpper = StringsKt.trim((CharSequence) String.valueOf(item)).toString().toUpperCase(Locale.ROOT);
                            answerItems.add(itemUpper);
                        }
                    } else if (answerObj instanceof String) {
                        // The text is split on ASCII comma, full-width comma and space. "a, c"
                        // gives ["a", "", "c"], then "A", "", "C"; the empty piece is dropped in
                        // the next loop.
                        List<String> answerTokens = StringsKt.split((CharSequence) answerObj, new String[]{",", "，", " "}, false, 0);
                        answerItems = new ArrayList<>(answerTokens.size());
                        for (String token : answerTokens) {
                            String tokenUpper = StringsKt.trim((CharSequence) token).toString().toUpperCase(Locale.ROOT);
                            answerItems.add(tokenUpper);
                        }
                    } else {
                        throw new IllegalArgumentException("多选题答案格式错误");
                    }

                    List<String> nonBlankAnswerItems = new ArrayList<>();
                    for (String item : answerItems) {
                        if (item.length() > 0) {
                            nonBlankAnswerItems.add(item);
                        }
                    }

                    if (nonBlankAnswerItems.isEmpty()) {
                        throw new IllegalArgumentException("多选题答案为空");
                    }

                    // Items are joined with a bare comma, giving "A,C" in the example above, which
                    // is the separator findMatchingOptions splits on. Duplicate letters are kept.
                    answerText = String.join(",", nonBlankAnswerItems);
                    break;
                case "judge":
                    String judgeText = StringsKt.trim((CharSequence) answerObj.toString()).toString();
                    String judgeLower = judgeText.toLowerCase(Locale.ROOT);
                    // "a" and "b" are read as option letters for true and false. Any unrecognised
                    // value, or one that is among the question's own options, is kept as trimmed
                    // text in its original case, not lowercased.
                    switch (options.contains(judgeText) ? "" : judgeLower) {
                        // Example: " Yes " trims to "Yes" and lowercases to "yes", so it is stored
                        // as 正确, unless the question's options contain "Yes" exactly.
                        case "true":
                        case "yes":
                        case "y":
                        case "t":
                        case "a":
                        case "正确":
                        case "对":
                        case "是":
                            judgeText = "正确";
                            break;

                        case "false":
                        case "no":
                        case "n":
                        case "f":
                        case "b":
                        case "错误":
                        case "错":
                        case "否":
                            judgeText = "错误";
                            break;
                    }

                    answerText = judgeText;
                    break;
                case "essay":
                    // A list answer is joined one element per line, then the whole text is
                    // trimmed. An empty result after trimming is rejected.
                    String essayAnswer = answerObj instanceof List
                            ? ((List<?>) answerObj).stream().map(String::valueOf).collect(Collectors.joining("\n"))
                            : answerObj.toString();
                    answerText = StringsKt.trim((CharSequence) essayAnswer).toString();
                    if (answerText.length() == 0) {
                        throw new IllegalArgumentException("解答题参考答案为空");
                    }
                    break;
                default:
                    throw new IllegalArgumentException("未知题型");
            }

            // 判断题默认选项；解答题不保留选项
            List<String> optionsList = Collections.emptyList();
            // Judge questions keep their own options if any, otherwise they get the 正确/错误 pair.
            // Essay questions always store an empty list, and choice questions keep their options
            // unchanged.
            if ("judge".equals(normalizedType)) {
                if (!options.isEmpty()) {
                    optionsList = options;
                } else {
                    optionsList = Arrays.asList("正确", "错误");
                }
            } else if (!"essay".equals(normalizedType)) {
                optionsList = options;
            }

            // 非判断题且非简答 → 必须至少有一个选项
            if (!normalizedType.equals("judge") && !normalizedType.equals("essay") && optionsList.isEmpty()) {
                // This is reached only for single or multiple questions with no options; it
                // reports the 1-based position.
                throw new IllegalArgumentException("第 " + index + " 题缺少选项");
            }

            // The three numeric ids are 0, and options are serialized to a JSON array string. A
            // missing valid flag defaults to true.
            Question newQuestion = new Question(
                    0,
                    0,
                    0,
                    normalizedType,
                    content,
                    new JSONArray(optionsList).toString(),
                    answerText,
                    rawQuestion.getAnalysis(),
                    rawQuestion.isValid() != null ? rawQuestion.isValid() : true);

            // Each question's own subject and chapter are trimmed and emptied to null the same way
            // as the bank-level ones, then set after construction.
            String subjectName = rawQuestion.getSubject();
            if (subjectName != null) {
                subjectName = StringsKt.trim((CharSequence) subjectName).toString();
                if (!(subjectName.length() > 0)) {
                    subjectName = null;
                }
            } else {
                subjectName = null;
            }

            newQuestion.setSubjectName(subjectName);
            String chapterName = rawQuestion.getChapter();
            if (chapterName != null) {
                chapterName = StringsKt.trim((CharSequence) chapterName).toString();
                if (!(chapterName.length() > 0)) {
                    chapterName = null;
                }
            } else {
                chapterName = null;
            }

            newQuestion.setChapterName(chapterName);
            destination.add(newQuestion);
        }

        // Bank-level subject and chapter travel beside the entities in ImportData rather than
        // inside QuestionBank.
        return new ImportData(
                questionBank,
                destination,
                subject,
                chapter
        );
    }

    /** 从 JSON 数组字符串中提取选项列表 */
    public static List<String> parseOptions(String optionsJson) {
        // Blank or malformed text yields an empty list instead of an exception. optString returns
        // each element's string form, so non-string elements still produce text.
        if (!StringsKt.isBlank(optionsJson)) {
            try {
                JSONArray array = new JSONArray(optionsJson);
                int length = array.length();
                List<String> list = new ArrayList<>(length);
                for (int i = 0; i < length; i++) {
                    list.add(array.optString(i));
                }
                return list;
            } catch (Exception e) {
                return Collections.emptyList();
            }
        }
        return Collections.emptyList();
    }

    /** 根据题目类型和答案找出匹配的选项文本 */
    public static List<String> findMatchingOptions(Question question) {
        List<String> options = parseOptions(question.getOptions());
        String answer = question.getAnswer();

       // Matching depends on the stored type string, so only the four normalized types get
       // results.
       return switch (question.getType()) {
            case "single" -> {
                // An option matches when, after leading whitespace is removed and both sides are
                // uppercased, it starts with the answer. With answer "B" and options ["A. 3", " b.
                // 4"], the result is [" b. 4"], keeping the option's original text.
                String answerUpper = answer.toUpperCase(Locale.ROOT);
                List<String> result = new ArrayList<>();
                for (String option : options) {
                    String optionUpper = StringsKt.trimStart((CharSequence) option).toString().toUpperCase(Locale.ROOT);
                    if (optionUpper.startsWith(answerUpper)) {
                        result.add(option);
                    }
                }
                yield result;
            }
            case "multiple" -> {
                // The split is on the bare comma that parseQuestionBank joins with. Pieces are
                // trimmed and uppercased, so a stored answer of "a, c" still gives ["A", "C"].
                List<String> answerParts = StringsKt.split((CharSequence) answer, new String[]{","}, false, 0);
                List<String> answerList = new ArrayList<>(answerParts.size());
                for (String s : answerParts) {
                    String answerItem = StringsKt.trim((CharSequence) s).toString().toUpperCase(Locale.ROOT);
                    answerList.add(answerItem);
                }
                List<String> result = new ArrayList<>();
                for (String option : options) {
                    if (answerList.isEmpty()) continue;
                    // The break adds each option at most once even if several answer letters match
                    // it. Results follow option order: "A,C" over ["A x", "B y", "C z"] gives ["A
                    // x", "C z"].
                    for (String ans : answerList) {
                        String optionUpper = StringsKt.trimStart((CharSequence) option).toString().toUpperCase(Locale.ROOT);
                        if (optionUpper.startsWith(ans)) {
                            result.add(option);
                            break;
                        }
                    }
                }
                yield result;
            }
            // For judge questions, the correct choice is the stored answer text itself, so a user
            // must pick exactly that string, such as 正确.
            case "judge" -> Collections.singletonList(answer);
            case "essay" -> Collections.singletonList(answer);
            default -> Collections.emptyList();
        };
    }

    /** 判断用户选择是否与正确答案一致（多选题要求完全匹配，不多不少） */
    public static boolean isAnswerCorrect(List<String> userAnswer, Question question) {
        // Essay answers are never graded as correct here, and an empty selection is always wrong.
        if ("essay".equals(question.getType())) return false;
        if (userAnswer.isEmpty()) return false;
        List<String> correctOptions = findMatchingOptions(question);
        // When no option matches the stored answer, nothing can count as correct.
        if (correctOptions.isEmpty()) return false;
        // Set comparison ignores order and repeats: ["C z", "A x"] equals ["A x", "C z"]. A
        // missing or extra option makes it false.
        return new HashSet<>(userAnswer).equals(new HashSet<>(correctOptions));
    }
}
