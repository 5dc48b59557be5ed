/*
 * Writes a fixed sample question-bank JSON file to a URI for ImportExportActivity, run as a
 * coroutine body. invoke builds a fresh copy through create and runs invokeSuspend once. The body
 * opens an output stream with the activity's content resolver, writes the UTF-8 bytes, and closes
 * the stream on success and on failure. Errors reach the caller unchanged.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.tormetia.app.ImportExportActivity;

import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.Charsets;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

public final class TemplateExporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImportExportActivity activity;
    public final Uri uri;

    public TemplateExporter(ImportExportActivity activity, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TemplateExporter(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TemplateExporter templateExporter = (TemplateExporter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspending calls, so its result is ignored and Unit is returned
        // directly.
        templateExporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if this coroutine was resumed with a failure result instead of a value.
            ResultKt.throwOnFailure(obj);
            Context context = this.activity;
            OutputStream openOutputStream = context.getContentResolver().openOutputStream(this.uri);
            // The resolver may return null for a URI it cannot open; that is turned into an
            // exception rather than skipped.
            if (openOutputStream == null) {
                throw new IllegalArgumentException("无法创建文件");
            }
            try {
                context.getClass();
                // The template holds one example each of the single, multiple, judge and essay
                // question types, plus one question whose own chapter sits beside the top-level
                // chapter.
                byte[] bytes = "{\n  \"name\": \"我的题库\",\n  \"description\": \"题库描述（可选），按下方模板修改后导入即可\",\n  \"subject\": \"计算机基础\",\n  \"chapter\": \"第一章 基础知识\",\n  \"questions\": [\n    {\n      \"type\": \"single\",\n      \"question\": \"【单选题示例】1 + 1 = ?\",\n      \"options\": [\"A. 1\", \"B. 2\", \"C. 3\", \"D. 4\"],\n      \"answer\": \"B\",\n      \"analysis\": \"解析（可选）：1 + 1 = 2\"\n    },\n    {\n      \"type\": \"multiple\",\n      \"question\": \"【多选题示例】以下哪些是偶数？\",\n      \"options\": [\"A. 2\", \"B. 3\", \"C. 4\", \"D. 5\"],\n      \"answer\": [\"A\", \"C\"],\n      \"analysis\": \"解析（可选）：2 和 4 是偶数；答案也可写成逗号分隔的字符串 \\\"A,C\\\"\"\n    },\n    {\n      \"type\": \"judge\",\n      \"question\": \"【判断题示例】地球是太阳系的行星。\",\n      \"answer\": \"正确\",\n      \"analysis\": \"解析（可选）：判断题无需 options；answer 可填 正确/错误 或 true/false\"\n    },\n    {\n      \"type\": \"essay\",\n      \"question\": \"【解答题示例】请简述面向对象的三大基本特征。\",\n      \"answer\": \"封装：将数据和操作封装在类中，对外隐藏实现细节；\\n继承：子类复用父类的属性和方法，并可扩展；\\n多态：同一接口在不同对象上表现出不同行为（如方法重写、重载）。\",\n      \"analysis\": \"解析（可选）：解答题无需 options，answer 填参考答案；答题时用户输入自己的解答，提交后对照参考答案自评得分。\"\n    },\n    {\n      \"type\": \"single\",\n      \"question\": \"【跨章节示例】本题将导入到「第二章 数据结构」章节（题目级 chapter 覆盖顶层 chapter）。\",\n      \"options\": [\"A. 先进先出\", \"B. 先进后出\", \"C. 随机存取\", \"D. 按优先级存取\"],\n      \"answer\": \"B\",\n      \"analysis\": \"栈的特点是先进后出（FILO）。\",\n      \"chapter\": \"第二章 数据结构\"\n    }\n  ]\n}\n".getBytes(Charsets.UTF_8);
                Q0.g_2.d("getBytes(...)", bytes);
                openOutputStream.write(bytes);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the stream and, if closing also fails, keeps that error
                    // as suppressed on the original one.
                    CloseableKt.closeFinally(openOutputStream, th);
                }
            }
            // Reached only when the write succeeded; the failure path has already closed the
            // stream.
            openOutputStream.close();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as Kotlin code does.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
