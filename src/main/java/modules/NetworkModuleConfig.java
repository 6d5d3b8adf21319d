/*
 * Koin module body that registers the network stack as root-scope singletons: SessionStore,
 * Retrofit, the MyApi service and OkHttpClient. Each entry pairs a definition object with its
 * class key, kind Single, no qualifier and no secondary types, using options with eager creation
 * and override turned off. The first lookup of MyApi runs the chain MyApi, then Retrofit, then
 * OkHttpClient, with each one fetched from the same scope.
 */
package modules;

import api.MyApi;
import api.SessionStore;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import retrofit2.Retrofit;

public final class NetworkModuleConfig extends Lambda implements Function1 {
    public static final NetworkModuleConfig INSTANCE = new NetworkModuleConfig();

    @Override
    public Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        SessionStoreDefinition sessionStoreDefinition = SessionStoreDefinition.INSTANCE;
        Options makeOptions = module.makeOptions(false, false);
        // SessionStore has no dependencies and is built with its no-argument constructor.
        BeanDefinition beanDefinition = new BeanDefinition(module.getRootScope(), Reflection.getOrCreateKotlinClass(SessionStore.class), null, sessionStoreDefinition, Kind.Single, EmptyList.INSTANCE, makeOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), beanDefinition);
        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        Options makeOptions2 = module.makeOptions(false, false);
        // Retrofit is declared before the OkHttpClient it needs; this works because singletons are
        // created on first lookup, not at registration.
        BeanDefinition beanDefinition2 = new BeanDefinition(module.getRootScope(), Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitDefinition, Kind.Single, EmptyList.INSTANCE, makeOptions2, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), beanDefinition2);
        ApiServiceDefinition apiServiceDefinition = ApiServiceDefinition.INSTANCE;
        Options makeOptions3 = module.makeOptions(false, false);
        // Keyed by MyApi, so the lookup of MyApi made for FeedbackRepository lands here.
        BeanDefinition beanDefinition3 = new BeanDefinition(module.getRootScope(), Reflection.getOrCreateKotlinClass(MyApi.class), null, apiServiceDefinition, Kind.Single, EmptyList.INSTANCE, makeOptions3, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), beanDefinition3);
        OkHttpClientDefinition okHttpClientDefinition = OkHttpClientDefinition.INSTANCE;
        Options makeOptions4 = module.makeOptions(false, false);
        BeanDefinition beanDefinition4 = new BeanDefinition(module.getRootScope(), Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClientDefinition, Kind.Single, EmptyList.INSTANCE, makeOptions4, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), beanDefinition4);
        // The Unit return is required by Function1; all the work happens through addDefinition.
        return Unit.INSTANCE;
    }

    public NetworkModuleConfig() {
        super(1);
    }
}
